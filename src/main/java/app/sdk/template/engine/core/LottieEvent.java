package app.sdk.template.engine.core;

import app.widget.view.EffectTarget;

import org.json.JSONObject;

/**
 * An event a widget raises: its type (1 a click), the widget and its data.
 */
public class LottieEvent {
    private int type;
    private EffectTarget widget;
    private JSONObject data;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setWidget(EffectTarget widget) {
        this.widget = widget;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
