/*
 * Builds gesture components from a JSON array and routes input to them by name. create turns each
 * array object into a component through the factory and keys it by its value. The run methods and
 * handleTouch look a component up, make this object its listener and start it. Reported actions
 * come back through handleActions and go to dispatchers bound to the host given at construction.
 */
package app.gesture.handler;

import android.text.TextUtils;
import android.view.MotionEvent;

import app.widget.action.layout.BaseComponent;
import app.widget.action.layout.SwipeGesture;
import app.widget.action.layout.TapGesture;
import app.widget.view.EffectTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestureDetectorImpl implements GestureListener {
    private EffectTarget host;
    /**
     * Keyed by each component's getValue(); empty when no array entry produced a component.
     */
    private Map<String, BaseComponent> mHandlers;

    public GestureDetectorImpl(EffectTarget target, Map<String, BaseComponent> handlers) {
        this.host = target;
        this.mHandlers = handlers;
    }

    public static GestureDetectorImpl create(EffectTarget target, String gestureData) {
        // Null, not a detector, comes back for a null target, null or empty data, an empty array
        // or malformed JSON.
        if (target == null || TextUtils.isEmpty(gestureData)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(gestureData);
            if (array.length() <= 0) {
                return null;
            }
            Map<String, BaseComponent> mapHandler = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects give null here and are skipped.
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    BaseComponent component = BaseComponent.ComponentFactory.create(target.getView().getContext(), target, obj, target.getConfig());
                    if (component != null) {
                        // Two components with the same value keep only the later one, since put
                        // overwrites.
                        mapHandler.put(component.getValue(), component);
                    }
                }
            }
            return new GestureDetectorImpl(target, mapHandler);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private BaseComponent findHandler(String name) {
        if (this.mHandlers == null || this.mHandlers.isEmpty() || TextUtils.isEmpty(name)) {
            return null;
        }
        return this.mHandlers.get(name);
    }

    private void dispatch(String type, List<Action.ActionData> actions) {
        if (actions != null && !actions.isEmpty()) {
            ActionDispatcher dispatcher;
            for (Action.ActionData action : actions) {
                // An action without a matching dispatcher is skipped; the rest run in list order.
                if (action != null && (dispatcher = ActionDispatcher.Factory.create(this.host, type, action)) != null) {
                    dispatcher.execute();
                }
            }
        }
    }

    @Override
    public void handleActions(EffectTarget target, String type, List<Action.ActionData> actions) {
        // The target argument goes unused; dispatchers get the host stored at construction.
        dispatch(type, actions);
    }

    public void runTwist() {
        BaseComponent twist = findHandler("twist");
        if (twist != null) {
            twist.setActionListener(this);
            twist.start();
        }
    }

    public void runShake() {
        BaseComponent shake = findHandler("shake");
        if (shake != null) {
            shake.setActionListener(this);
            shake.start();
        }
    }

    public void runShakeFallback() {
        BaseComponent shake = findHandler("shake");
        if (shake != null) {
            shake.setActionListener(this);
            shake.start();
        }
    }

    /**
     * Reassigned only when a tap handler exists, so without one it stays false.
     */
    private boolean consumed;

    public boolean handleTouch(MotionEvent evt) {
        BaseComponent tap = findHandler("tap");
        if (tap instanceof TapGesture) {
            tap.setActionListener(this);
            consumed = tap.start(evt);
        }
        // A tap that consumes the event keeps the slide handler from seeing it; otherwise the
        // slide handler's result decides, and with neither handler the event is not consumed.
        if (consumed) {
            return true;
        }
        BaseComponent slide = findHandler("slide");
        if (slide instanceof SwipeGesture) {
            slide.setActionListener(this);
            return slide.start(evt);
        }
        return consumed;
    }
}
