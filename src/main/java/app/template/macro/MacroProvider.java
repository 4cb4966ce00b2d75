/*
 * Finds macros by key; each found macro evaluates itself against a JSON context.
 */
package app.template.macro;

import org.json.JSONObject;

public interface MacroProvider {
    MacroValue findMacro(String key);
    public static interface MacroValue {
        public <T> T evaluate(JSONObject context);
    }
}
