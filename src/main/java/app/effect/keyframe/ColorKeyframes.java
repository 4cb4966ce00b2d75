/*
 * Builds integer keyframes for one effect: background colour values are parsed as colours and
 * blended with an ARGB evaluator, and any other type is parsed as plain integers and blended
 * linearly. KeyframeBase.createHolders calls these methods in order: the start frame, one frame
 * per map entry, the padded end frame, then the evaluator.
 */
package app.effect.keyframe;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.TreeMap;

import app.widget.view.EffectTarget;
import app.widget.dynamic.render.effect.EffectType;
import app.widget.dynamic.render.util.ColorParser;
import app.widget.dynamic.core.util.ValueParser;

public class ColorKeyframes extends KeyframeBase {

    public ColorKeyframes(Context context, EffectTarget view, String type, TreeMap<Float, String> keyframeMap) {
        super(context, view, type, keyframeMap);
    }


    @Override
    public void addStartKeyframe() {
        Keyframe keyframe;
        // Only the background colour type gets an implicit start frame, taken from the target's
        // current colour; other types get no frame at fraction 0 when the map lacks key 0.
        if (effectType == EffectType.BACKGROUND_COLOR) {
            keyframe = Keyframe.ofInt(0, target.getCurrentBackgroundColor());
            keyframes.add(keyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe;
        if (effectType == EffectType.BACKGROUND_COLOR) {
            keyframe = Keyframe.ofInt(fraction, ColorParser.parseColor(value));
        } else {
            keyframe = Keyframe.ofInt(fraction, ValueParser.parseInt(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        // ArgbEvaluator blends each channel separately, which linear integer blending of packed
        // colours would not do.
        if (effectType == EffectType.BACKGROUND_COLOR)
            return new ArgbEvaluator();
        return new IntEvaluator();
    }
}
