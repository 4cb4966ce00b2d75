/*
 * Robolectric test of EffectBase.EffectFactory. Each effect is built from JSON for one
 * EffectTarget, and its holders are run to a set progress. It is then sized 200 by 100 and drawn
 * onto a Canvas that records each circle or rectangle as text.
 */
package app.effect.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import app.widget.view.EffectTarget;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private final EffectTarget<View> target = new EffectTarget<>(RuntimeEnvironment.getApplication(), null);
    private final StringBuilder drawn = new StringBuilder();
    private final Canvas canvas = new Canvas() {
        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // & binds tighter than |, so the recorded colour is the paint's RGB with its alpha
            // moved into the top byte, as eight hex digits.
            drawn.append(String.format("circle %.0f,%.0f r%.0f #%08X", cx, cy, radius, paint.getColor() & 0xFFFFFF | paint.getAlpha() << 24));
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            drawn.append(String.format("rect %.0f,%.0f-%.0f,%.0f", left, top, right, bottom));
        }
    };

    private EffectBase runTo(String json, float progress) throws Exception {
        EffectBase effect = EffectBase.EffectFactory.create(target, new JSONObject(json));
        List<PropertyValuesHolder> holders = effect.createHolders();
        ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(new PropertyValuesHolder[0])).setCurrentFraction(progress);
        effect.onSizeChanged(200, 100);
        effect.draw(canvas);
        return effect;
    }

    @Test
    public void rippleAndShineAreCreatedSizedAndDrawnAtTheirProgress() throws Exception {
        assertTrue(runTo("{\"type\":\"ripple\",\"bgColor\":\"#FF0000\"}", 1) instanceof RippleEffect);
        // At full progress the ripple is a circle centred in the 200 by 100 area. Its radius is
        // 100, half the width, and its colour is the given red with the alpha the effect sets.
        assertEquals("circle 100,50 r100 #5AFF0000", drawn.toString());

        drawn.setLength(0);
        assertTrue(runTo("{\"type\":\"shine\"}", 0.5f) instanceof ShineEffect);
        // At half progress the shine is a band 50 wide and the full 100 high, spanning 75 to 125
        // around the centre x of 100.
        assertEquals("rect 75,0-125,100", drawn.toString());

        // An unknown type gives null rather than an effect.
        assertNull(EffectBase.EffectFactory.create(target, new JSONObject("{\"type\":\"glow\"}")));
    }
}
