package app.sdk.template.engine.core;

import app.widget.view.EffectTarget;

import android.view.MotionEvent;

/**
 * Interface for handling touch events on effect targets.
 */
public interface TouchListener {

    /**
     * Handles a touch event on the specified target.
     *
     * @param target   the effect target that received the touch event.
     * @param event    the motion event.
     */
    public void onTouch(EffectTarget target, MotionEvent event);
}
