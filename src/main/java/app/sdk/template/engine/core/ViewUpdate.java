package app.sdk.template.engine.core;

import app.widget.view.EffectTarget;

import android.view.View;

/**
 * What a data update changed: its type and the target it started from.
 */
public class ViewUpdate {
    private int type;
    private EffectTarget<View> target;

    public void setType(int type) {
        this.type = type;
    }

    public void setTarget(EffectTarget<View> target) {
        this.target = target;
    }
}
