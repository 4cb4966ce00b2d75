/*
 * Base for canvas-drawn effects configured by JSON. The constructor stores the config and target,
 * then init reads the type and calls the subclass parseConfig. Subclasses draw themselves and
 * supply the animation holders. A nested factory picks the subclass from the config's type field.
 */
package app.effect.ripple;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import java.util.List;

import org.json.JSONObject;

import app.widget.view.EffectTarget;

public abstract class EffectBase {
    protected JSONObject json;
    protected EffectTarget target;

    private String type;

    public EffectBase(EffectTarget target, JSONObject config) {
        this.json = config;
        this.target = target;
        // init runs inside the base constructor, so parseConfig executes before the subclass
        // constructor body. Fields that subclass creates later, such as RippleEffect's paint, do
        // not exist yet when parseConfig runs.
        init();
    }

    public void init() {
        type = json.optString("type");
        parseConfig();
    }

    public String getType() {
        return type;
    }

    public abstract void onSizeChanged(int w, int h);

    public abstract void parseConfig();

    public abstract void draw(Canvas canvas);

    public abstract List<PropertyValuesHolder> createHolders();


    /**
     * 特效工厂类
     */
    public static class EffectFactory {
        public static EffectBase create(EffectTarget target, JSONObject config) {
            if (target == null || config == null) {
                return null;
            }
            // optString returns an empty string for a missing type; like any unknown type, that
            // matches no case and yields null.
            String type = config.optString("type");
            switch (type) {
                case "ripple":
                    return new RippleEffect(target, config);
                case "shine":
                    return new ShineEffect(target, config);
                default:
                    break;
            }
            return null;
        }
    }
}
