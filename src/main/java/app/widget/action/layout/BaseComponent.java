/*
 * Defines the shared state and lifecycle for configurable action components, plus a factory that
 * builds them from JSON. The factory parses an ActionConfig and looks up a handler descriptor by
 * the component's value. It then creates the instance and calls setTarget, setConfig and load, in
 * that order, so that load can copy params, value and actionName out of the config. Subclasses
 * read those copied fields in start, which receives the arguments for a single event.
 */
package app.widget.action.layout;

import app.widget.dynamic.core.action.ActionConfig;
import app.gesture.handler.GestureListener;
import app.gesture.handler.HandlerDescriptor;
import app.gesture.handler.HandlerRegistry;
import app.widget.view.EffectTarget;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseComponent {
    protected EffectTarget target;
    protected Map<String, String> params;
    protected String value;
    protected Context context;
    protected ActionConfig config;
    protected GestureListener actionListener;
    protected ActionConfig.ComponentInfo componentInfo;
    protected String actionName;

    public BaseComponent(Context context) {
        this.context = context;
    }

    public void setTarget(EffectTarget target) {
        this.target = target;
    }

    public String getValue() {
        return value;
    }

    /**
     * Copies the params, value and action name from config. If config or its component info is
     * null, those fields keep their earlier values (null on a new instance), so subclasses must
     * allow for null params.
     */
    public void load() {
        if (config == null) {
            return;
        }
        componentInfo = config.componentInfo();
        if (componentInfo == null) {
            return;
        }
        params = componentInfo.params();
        value = componentInfo.value();
        actionName = componentInfo.actionName();
    }

    public void setConfig(ActionConfig config) {
        this.config = config;
    }

    public void setActionListener(GestureListener listener) {
        this.actionListener = listener;
    }

    public abstract boolean start(Object... params);

    public static class ComponentFactory {
        /**
         * Returns null at the first missing piece: parent, component, parsed config, component
         * info, or a handler registered for the component's value.
         */
        public static BaseComponent create(Context context, EffectTarget parent, JSONObject component, JSONObject data) {
            if (parent == null || component == null) return null;
            ActionConfig config = ActionConfig.parse(component, data);
            if (config == null) return null;

            ActionConfig.ComponentInfo cpInfo = config.componentInfo();
            if (cpInfo == null) return null;

            HandlerDescriptor handlerDescriptor = HandlerRegistry.getHandler(cpInfo.value());
            if (handlerDescriptor == null) return null;

            BaseComponent handler = handlerDescriptor.createHandler(context);
            handler.setTarget(parent);
            handler.setConfig(config);
            handler.load();
            return handler;
        }
    }
}
