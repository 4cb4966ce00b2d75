package app.effect.ripple;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.widget.view.EffectTarget;
import app.widget.dynamic.render.util.ColorParser;

/**
 * A light band a quarter of the view wide that sweeps from left to right as the holder "shine"
 * runs from 0 to 1.
 */
public class ShineEffect extends EffectBase {
    private Paint paint;
    private int color, width, height;

    public ShineEffect(EffectTarget target, JSONObject config) {
        super(target, config);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public void parseConfig() {
        color = ColorParser.parseColor(json.optString("bgColor", "#FFFFFF"));
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(90);
        // The band starts just left of the view and ends just past its right edge.
        float band = width / 4f;
        float left = -band + (width + band) * target.getShine();
        canvas.drawRect(left, 0, left + band, height, paint);
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(PropertyValuesHolder.ofFloat(getType(), 0.f, 1.f));
        return holders;
    }
}
