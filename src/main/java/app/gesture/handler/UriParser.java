/*
 * Turns a URI string into action data holding its scheme, a name, and query parameters whose
 * values are expanded against a JSON object by MacroResolver.
 */
package app.gesture.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.template.macro.MacroResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UriParser {
    public static Action.ActionData parseUri(String source, JSONObject data) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        Action.ActionData action = new Action.ActionData();
        Uri uri = Uri.parse(source);
        if (uri == null) {
            return null;
        }
        if (!TextUtils.isEmpty(uri.getScheme())) {
            action.setScheme(uri.getScheme());
        }
        String name = uri.getAuthority();
        if (TextUtils.isEmpty(name)) {
            name = uri.getPath();
        }
        action.setName(name);
        Map<String, String> params = new HashMap<>();
        Set<String> names = uri.getQueryParameterNames();
        if (names != null && names.size() > 0) {
            for (String n : names) {
                // A repeated parameter keeps only its first value, after macro resolution against
                // data.
                params.put(n, MacroResolver.resolve(uri.getQueryParameter(n), data));
            }
        }
        action.setParams(params);
        return action;
    }
}
