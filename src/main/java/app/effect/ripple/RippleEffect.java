/*
 * Draws a translucent filled circle centred on the view, with a radius that scales with
 * target.getRipple(). createHolders supplies a single float animation from 0 to 1 on a property
 * named after the effect type. onSizeChanged must run before drawing, since the centre starts at
 * 0,0.
 */
package app.effect.ripple;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.widget.view.EffectTarget;
import app.widget.dynamic.render.util.ColorParser;

public class RippleEffect extends EffectBase {
    private Paint paint;
    private int color, centerX, centerY;

    public RippleEffect(EffectTarget target, JSONObject config) {
        super(target, config);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Integer division, so a 101 by 50 view is centred at (50, 25).
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public void parseConfig() {
        // Called from the base constructor before paint exists, so only the colour is stored here.
        color = ColorParser.parseColor(json.optString("bgColor"));
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            paint.setColor(color);
            // Setting alpha after the colour replaces the configured colour's own alpha with 90
            // out of 255.
            paint.setAlpha(90);
            // The radius is twice the shorter half-side times the progress. Example: a 200 by 100
            // view at progress 0.5 gives min(100, 50) × 2 × 0.5 = 50 px.
            canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * target.getRipple(), paint);
        } catch (Throwable e) {
            // Any error while drawing is logged and swallowed, so the rest of the frame still
            // renders.
            Log.d("BaseEffectWrapper", "ripple animation error " + e.getMessage());
        }
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat(getType(), 0.f, 1.f);
        List<PropertyValuesHolder> valuesHolderList = new ArrayList<>();
        valuesHolderList.add(valuesHolder);
        return valuesHolderList;
    }
}
