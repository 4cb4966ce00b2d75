/*
 * Turns a map from percent to value string into Android keyframes and wraps them in a
 * PropertyValuesHolder named after the effect's property. createHolders calls parseKeyframes,
 * which adds a start frame from the target's current state when key 0 is absent, adds one frame
 * per map entry in the map's iteration order, and then pads a final frame at fraction 1.
 * Subclasses decide how each string becomes a frame and which evaluator interpolates the frames.
 * The keyframes and holders lists are never cleared, so a second createHolders call appends
 * duplicate frames and a second holder.
 */
package app.effect.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.widget.view.EffectTarget;
import app.widget.dynamic.render.effect.EffectType;

/**
 * 关键帧特效抽象类，负责创建通用的动画描述信息
 *
 */
public abstract class KeyframeBase {

    protected Context context;
    protected EffectTarget target;

    /**
     * 动画类型
     */
    protected String type;
    /**
     * map的key是关键帧的百分比，范围在0到100之间
     * map的Value的数据类型由具体动画类型决定
     */
    protected Map<Float, String> keyframeMap;
    protected List<PropertyValuesHolder> holders;
    protected List<Keyframe> keyframes;
    protected EffectType effectType;

    public KeyframeBase(Context context, EffectTarget view, String type, Map<Float, String> keyframeMap) {
        this.context = context;
        this.type = type;
        this.keyframeMap = keyframeMap;
        this.holders = new ArrayList<>();
        this.keyframes = new ArrayList<>();
        // The parsed effectType drives subclass branching, while the raw type string stays
        // available for prefix checks.
        effectType = EffectType.fromString(type);
        target = view;
    }

    public boolean hasStartKeyframe() {
        // Only a key of exactly 0f counts as an explicit start; otherwise the subclass supplies
        // one from the target's current value.
        return keyframeMap != null && keyframeMap.size() > 0 && keyframeMap.containsKey(0f);
    }

    public abstract void addStartKeyframe();

    public abstract void addKeyframe(float fraction, String value);

    /**
     * 最后一个关键帧不在100时，用它的值再补一帧
     */
    public void addEndKeyframe() {
        if (keyframeMap != null && keyframeMap.size() > 0) {
            // Only a TreeMap exposes a sorted lastKey, so any other Map gets no padded end frame.
            // Example: with keys {0, 50}, the last key is 50, so its value is repeated at fraction
            // 1 and held for the second half of the animation.
            if (keyframeMap instanceof TreeMap) {
                float end = ((TreeMap<Float, String>) keyframeMap).lastKey();
                if (end != 100) {
                    // end is a percent, but the padded frame is passed fraction 1, already on the
                    // 0 to 1 scale.
                    addKeyframe(1, keyframeMap.get(end));
                }
            }
        }
    }

    public void parseKeyframes() {
        if (keyframeMap != null && keyframeMap.size() > 0) {
            if (!hasStartKeyframe()) {
                addStartKeyframe();
            }

            Set<Map.Entry<Float, String>> sets = keyframeMap.entrySet();
            for (Map.Entry<Float, String> setEntry : sets) {
                if (setEntry == null) {
                    continue;
                }

                // Keys are percents, so key 50 becomes fraction 0.5.
                float percent = setEntry.getKey() / 100f;
                addKeyframe(percent, setEntry.getValue());
            }

            addEndKeyframe();
        }
    }

    public abstract TypeEvaluator createEvaluator();

    public List<PropertyValuesHolder> createHolders() {
        String name = effectType.getPropertyName();
        parseKeyframes();

        // Keyframes are passed in insertion order, so a TreeMap gives ascending fractions.
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(name, keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);

        return holders;
    }

    public String getType() {
        return effectType.getName();
    }
}
