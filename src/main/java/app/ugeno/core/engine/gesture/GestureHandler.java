package app.ugeno.core.engine.gesture;

/**
 * Holds the gesture type that EventDispatcher.onGesture reports.
 */
public class GestureHandler {

    /**
     * A gesture recognised on a target.
     */
    public static class Gesture {
    }
}
