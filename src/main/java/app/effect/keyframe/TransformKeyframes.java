/*
 * Animates a paired x/y transform, either translate or scale, from values written as two-element
 * JSON arrays. Each array becomes one frame in the inherited list for x and one in a separate list
 * for y, both at the same fraction. createHolders emits two holders, named by appending X and Y to
 * the effect's property name. The inherited parse order applies: a start frame from the target's
 * current pair, the map entries, then the padded end frame, which reuses addKeyframe and so also
 * splits into both lists.
 */
package app.effect.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.widget.view.EffectTarget;
import app.widget.dynamic.render.effect.EffectType;
import app.widget.dynamic.core.util.DimenConverter;

public class TransformKeyframes extends KeyframeBase {

    /**
     * Holds the y frames. Every method adds to both lists or to neither, so the two stay equal in
     * length with matching fractions.
     */
    private List<Keyframe> yKeyframes;

    public TransformKeyframes(Context context, EffectTarget view, String type, Map<Float, String> keyframeMap) {
        super(context, view, type, keyframeMap);
        yKeyframes = new ArrayList<>();
    }

    @Override
    public void addStartKeyframe() {
        Keyframe xKeyframe = null, yKeyframe = null;
        switch (effectType) {
            case TRANSLATE:
                xKeyframe = Keyframe.ofFloat(0, target.getCurrentTranslateX());
                yKeyframe = Keyframe.ofFloat(0, target.getCurrentTranslateY());
                break;
            case SCALE:
                xKeyframe = Keyframe.ofFloat(0, target.getCurrentScaleX());
                yKeyframe = Keyframe.ofFloat(0, target.getCurrentScaleY());
                break;
            // For any other type, neither list gets a start frame.
            default:
                break;
        }
        if (xKeyframe != null) {
            keyframes.add(xKeyframe);
        }
        if (yKeyframe != null) {
            yKeyframes.add(yKeyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // Empty values, malformed JSON and arrays without exactly two elements add nothing to
        // either list, so that percent is skipped for both axes.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(value);
            if (jsonArray.length() != 2) return;

            // optDouble yields NaN for a non-numeric element, and that NaN is used as the frame
            // value. Example: "[10, 20]" for translate gives 10 dp for x and 20 dp for y, each
            // then converted to pixels.
            float xValue = (float) jsonArray.optDouble(0);
            float yValue = (float) jsonArray.optDouble(1);

            // Only translation is in dp; scale factors stay unitless.
            if (effectType == EffectType.TRANSLATE) {
                xValue = DimenConverter.dpToPx(context, xValue);
                yValue = DimenConverter.dpToPx(context, yValue);
            }

            Keyframe xKeyframe = Keyframe.ofFloat(fraction, xValue);
            keyframes.add(xKeyframe);
            Keyframe yKeyframe = Keyframe.ofFloat(fraction, yValue);
            yKeyframes.add(yKeyframe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        String name = effectType.getPropertyName();
        parseKeyframes();

        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe(name + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(xHolder);

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(name + "Y", yKeyframes.toArray(new Keyframe[0]));
        holders.add(yHolder);

        // Both holders share one evaluator instance; FloatEvaluator keeps no per-animation state.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            xHolder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }

        return holders;
    }
}
