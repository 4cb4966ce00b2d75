/*
 * Robolectric tests, at xhdpi density, of keyframe holders. Each case builds PropertyValuesHolders
 * from a TreeMap of percent to text value. It runs them with a linear ObjectAnimator on an
 * EffectTarget to a fixed fraction, then reads the target's current value back.
 */
package app.effect.keyframe;

import static org.junit.Assert.assertEquals;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import app.widget.view.EffectTarget;
import java.util.List;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class KeyframesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EffectTarget<View> target = new EffectTarget<>(context, null);

    private static TreeMap<Float, String> frames(float percent, String value) {
        TreeMap<Float, String> frames = new TreeMap<>();
        frames.put(percent, value);
        return frames;
    }

    private ObjectAnimator animate(List<PropertyValuesHolder> holders, float fraction) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(new PropertyValuesHolder[0]));
        animator.setInterpolator(new LinearInterpolator());
        // A linear interpolator makes the animator's fraction equal the keyframe fraction, so
        // expected values follow straight-line interpolation.
        animator.setCurrentFraction(fraction);
        return animator;
    }

    @Test
    public void animatesTargetFromItsCurrentValues() {
        // No frame is given at 0, so the start is the target's current alpha of 1. At 0.25,
        // halfway to the 50% frame, alpha is 1 - 0.5 * 0.5 = 0.75; after 50% it holds 0.5.
        ObjectAnimator alpha = animate(new PropertyKeyframes(context, target, "alpha", frames(50, "0.5")).createHolders(), 0.25f);
        assertEquals(0.75f, target.getCurrentAlpha(), 1e-4);
        alpha.setCurrentFraction(1);
        assertEquals(0.5f, target.getCurrentAlpha(), 1e-4);

        // translate takes [x,y] in dp and animates translateX and translateY in px (xhdpi: 2 px a dp).
        List<PropertyValuesHolder> move = new TransformKeyframes(context, target, "translate", frames(100, "[10,20]")).createHolders();
        assertEquals("translateY", move.get(1).getPropertyName());
        animate(move, 1);
        assertEquals(20f, target.getCurrentTranslateX(), 1e-4);
        assertEquals(40f, target.getCurrentTranslateY(), 1e-4);

        // Colours blend channel by channel.
        target.setBackgroundColor(Color.RED);
        animate(new ColorKeyframes(context, target, "backgroundColor", frames(100, "#0000FF")).createHolders(), 0.5f);
        // Going from red to blue, the midpoint has 0xBA in both the red and blue channels, not a
        // plain average of 0x80; green stays 0.
        assertEquals(0xFFBA00BA, target.getCurrentBackgroundColor());
    }

    @Test
    public void givenStartIsKeptEndIsAtFractionOneAndScaleStaysUnconverted() {
        TreeMap<Float, String> frames = frames(0, "1");
        frames.put(50f, "2");
        PropertyKeyframes scale = new PropertyKeyframes(context, target, "scaleX", frames);
        animate(scale.createHolders(), 0.75f);
        // The given 0% frame is kept and a third frame is added at fraction 1 holding the last
        // value. So at 0.75 scaleX is still 2, with no dp conversion.
        assertEquals(3, scale.keyframes.size());
        assertEquals(1f, scale.keyframes.get(2).getFraction(), 0);
        assertEquals(2f, target.getCurrentScaleX(), 1e-4);
    }
}
