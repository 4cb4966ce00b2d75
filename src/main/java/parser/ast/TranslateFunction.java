/*
 * Looks up a key in data.i18n[lang] and returns the default value when any step is missing.
 */
package parser.ast;

import android.text.TextUtils;

import org.json.JSONObject;

public class TranslateFunction implements ExpressionFunction{
    // args: key, language, default value
    @Override
    public Object evaluate(JSONObject data, Object[] args) {
        // Exactly three arguments are required, otherwise the result is null rather than the
        // default.
        if (args != null && args.length == 3){
            String defaultValue = String.valueOf(args[2]);
            String lang = String.valueOf(args[1]);
            String key = String.valueOf(args[0]);
            // A null key argument becomes the text "null", which passes this check.
            if (TextUtils.isEmpty(key)){
                return defaultValue;
            }
            if (data == null){
                return defaultValue;
            }
            JSONObject i18n = data.optJSONObject("i18n");
            if (i18n == null){
                return defaultValue;
            }
            JSONObject langObject = i18n.optJSONObject(lang);
            if (langObject == null){
                return defaultValue;
            }
            // With {"i18n":{"en":{"ok":"OK"}}}, the arguments ("ok","en","Okay") give "OK". A
            // missing or empty entry gives "Okay".
            String translate = langObject.optString(key);
            return TextUtils.isEmpty(translate)? defaultValue : translate;
        }
        return null;
    }
}
