/*
 * Builds float keyframes for single-axis translation, scale, rotation, alpha and border radius.
 * The implicit start frame reads the matching current value from the target. Explicit values are
 * parsed as floats, with translation and radius converted from dp to pixels. A FloatEvaluator
 * interpolates all frames.
 */
package app.effect.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.TreeMap;

import app.widget.view.EffectTarget;
import app.widget.dynamic.render.effect.EffectType;
import app.widget.dynamic.core.util.DimenConverter;
import app.widget.dynamic.core.util.ValueParser;

public class PropertyKeyframes extends KeyframeBase {

    public PropertyKeyframes(Context context, EffectTarget view, String type, TreeMap<Float, String> keyframeMap) {
        super(context, view, type, keyframeMap);
    }

    @Override
    public void addStartKeyframe() {
        Keyframe keyframe;
        // Types not listed in the switch start from 0 rather than from a current value.
        float def = 0;
        switch (effectType) {
            case TRANSLATE_X:
                def = target.getCurrentTranslateX();
                break;
            case TRANSLATE_Y:
                def = target.getCurrentTranslateY();
                break;
            case SCALE_X:
                def = target.getCurrentScaleX();
                break;
            case SCALE_Y:
                def = target.getCurrentScaleY();
                break;
            case ROTATE_X:
                def = target.getCurrentRotateX();
                break;
            case ROTATE_Y:
                def = target.getCurrentRotateY();
                break;
            case ROTATE_Z:
                def = target.getCurrentRotateZ();
                break;
            case ALPHA:
                def = target.getCurrentAlpha();
                break;
            case BORDER_RADIUS:
                def = target.getCurrentBorderRadius();
                break;
            default:
                break;
        }
        // Starting at the target's present value lets the animation continue from where the view
        // is instead of jumping to a fixed value.
        keyframe = Keyframe.ofFloat(0, def);
        keyframes.add(keyframe);
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe;
        // 位移和圆角的值以dp给出，需换算成px
        if (type.startsWith(EffectType.TRANSLATE.getPrefix()) || effectType == EffectType.BORDER_RADIUS) {
            keyframe = Keyframe.ofFloat(fraction, DimenConverter.dpToPx(context, ValueParser.parseFloat(value, 0)));
        } else {
            // Every other type, including scale, rotation and alpha, uses the parsed number
            // unconverted.
            keyframe = Keyframe.ofFloat(fraction, ValueParser.parseFloat(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
