package app.sdk.template.engine.core;

import app.widget.view.EffectTarget;

/**
 * Interface for receiving callbacks with an effect target.
 */
public interface AttachCallback {

    /**
     * Called with the effect target this callback is set on.
     *
     * @param target the effect target.
     */
    void onAttach(EffectTarget target);
}
