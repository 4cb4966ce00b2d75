/*
 * Parses one gesture or trigger component in a single call to parse, which fills two independent
 * parts: the component info, made only when the component has a value, and the action list, filled
 * from the URIs either way. Params and URIs are resolved against the same data, so the result
 * holds no macros. Callers read both parts through componentInfo() and actions(), which return the
 * stored objects.
 */
package app.widget.dynamic.core.action;

import app.gesture.handler.Action;
import app.gesture.handler.UriParser;
import app.template.macro.MacroResolver;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One gesture or trigger component of a template, such as
 * {"value":"tap","params":{"distance":"50"},"actions":["ugen://openUrl?url=${link}"]}: the handler
 * it names, its params and the action URIs it fires, with ${..} macros resolved against the data.
 */
public class ActionConfig {
    private ComponentInfo componentInfo;
    private final List<Action.ActionData> actions = new ArrayList<>();

    /**
     * Null for a null component; a component without a value has no component info.
     */
    public static ActionConfig parse(JSONObject component, JSONObject data) {
        if (component == null) {
            return null;
        }
        ActionConfig config = new ActionConfig();
        String value = component.optString("value");
        // An empty value skips the params as well, so componentInfo stays null while the actions
        // below may still be filled.
        if (!TextUtils.isEmpty(value)) {
            Map<String, String> params = new HashMap<>();
            JSONObject json = component.optJSONObject("params");
            if (json != null) {
                // Params are read with optString, so a number or boolean arrives as its text
                // before macro resolution.
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, MacroResolver.resolve(json.optString(key), data));
                }
            }
            // A missing actionName gives the empty string from optString, not null.
            config.componentInfo = new ComponentInfo(params, value, component.optString("actionName"));
        }
        JSONArray uris = component.optJSONArray("actions");
        // The null check in the loop condition turns a missing actions array into an empty list.
        for (int i = 0; uris != null && i < uris.length(); i++) {
            Action.ActionData action = UriParser.parseUri(uris.optString(i), data);
            // A null from UriParser drops that entry, so the list can hold fewer actions than the
            // array has URIs.
            if (action != null) {
                config.actions.add(action);
            }
        }
        return config;
    }

    public ComponentInfo componentInfo() {
        return componentInfo;
    }

    public List<Action.ActionData> actions() {
        return actions;
    }

    public static class ComponentInfo {
        private final Map<String, String> params;
        private final String value;
        private final String actionName;

        ComponentInfo(Map<String, String> params, String value, String actionName) {
            this.params = params;
            this.value = value;
            this.actionName = actionName;
        }

        public Map<String, String> params() {
            return params;
        }

        /**
         * The handler's name in HandlerRegistry: "tap", "slide" or "timer".
         */
        public String value() {
            return value;
        }

        public String actionName() {
            return actionName;
        }
    }
}
