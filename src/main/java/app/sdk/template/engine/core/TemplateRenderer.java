package app.sdk.template.engine.core;

import app.ugeno.core.engine.gesture.GestureHandler;
import app.widget.view.EffectTarget;

import org.json.JSONObject;

/**
 * The dispatcher the engine gives its views: it hands every event on to the dispatcher it wraps and
 * keeps the engine settings and template config copied in when it was made.
 */
public class TemplateRenderer implements EventDispatcher {
    private final EventDispatcher dispatcher;
    private JSONObject defaultData;
    private JSONObject templateConfig;
    private boolean cacheEnabled;
    private boolean strictMode;

    public TemplateRenderer(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setDefaultData(JSONObject defaultData) {
        this.defaultData = defaultData;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public void setTemplateConfig(JSONObject templateConfig) {
        this.templateConfig = templateConfig;
    }

    @Override
    public void dispatch(LottieEvent event, EffectTarget widget, EffectTarget target) {
        if (dispatcher != null) {
            dispatcher.dispatch(event, widget, target);
        }
    }

    @Override
    public void onGesture(EffectTarget target, String type, GestureHandler.Gesture gesture) {
        if (dispatcher != null) {
            dispatcher.onGesture(target, type, gesture);
        }
    }
}
