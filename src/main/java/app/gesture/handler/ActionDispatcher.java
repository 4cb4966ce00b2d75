package app.gesture.handler;

import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.LottieEvent;
import app.widget.view.EffectTarget;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries out one action a component fired: the host's event dispatcher gets it as a click event
 * (type 1) whose data holds the gesture type, the action's scheme and name, and its params.
 */
public class ActionDispatcher {
    private final EffectTarget host;
    private final String type;
    private final Action.ActionData action;

    private ActionDispatcher(EffectTarget host, String type, Action.ActionData action) {
        this.host = host;
        this.type = type;
        this.action = action;
    }

    /**
     * A host without an event dispatcher has no one to carry the action out for.
     */
    public void execute() {
        EventDispatcher dispatcher = host.getEventDispatcher();
        if (dispatcher == null) {
            return;
        }
        LottieEvent event = new LottieEvent();
        event.setType(1);
        event.setWidget(host);
        try {
            JSONObject data = new JSONObject();
            data.put("gesture", type);
            data.put("scheme", action.getScheme());
            data.put("action", action.getName());
            data.put("params", new JSONObject(action.getParams()));
            event.setData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatcher.dispatch(event, host, host);
    }

    public static class Factory {
        /**
         * Null for an action without a name, which names nothing to carry out.
         */
        public static ActionDispatcher create(EffectTarget host, String type, Action.ActionData action) {
            return TextUtils.isEmpty(action.getName()) ? null : new ActionDispatcher(host, type, action);
        }
    }
}
