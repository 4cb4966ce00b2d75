package app.sdk.template.engine.core;

import app.ugeno.core.engine.gesture.GestureHandler;
import app.widget.view.EffectTarget;

/**
 * Receives what the widgets of a rendered template raise.
 */
public interface EventDispatcher {

    /**
     * An event raised by a widget about a target (often the widget itself).
     */
    void dispatch(LottieEvent event, EffectTarget widget, EffectTarget target);

    void onGesture(EffectTarget target, String type, GestureHandler.Gesture gesture);
}
