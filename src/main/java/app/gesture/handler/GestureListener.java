/*
 * Receives the actions that a named gesture handler produced for a target.
 */
package app.gesture.handler;

import app.widget.view.EffectTarget;

import java.util.List;

public interface GestureListener {
    void handleActions(EffectTarget effectTarget, String handlerName, List<Action.ActionData> list);
}
