/*
 * Resolves one template value to its macro result. The provider comes from the MacroManager
 * singleton on every call. An empty value, null JSON, missing provider, unknown key or thrown
 * error leaves the raw value returned unchanged.
 */
package app.template.macro;

import adsdk.core.render.macro.MacroManager;

import android.text.TextUtils;

import org.json.JSONObject;

public class MacroResolver {
    // Replaces a value of the form "${key}" with the macro's result for the given JSON; anything else is returned as is.
    public static String resolve(String rawValue, JSONObject object){
        try {
            if(TextUtils.isEmpty(rawValue)|| object == null){
                return rawValue;
            }
            if(rawValue.startsWith("${")&&rawValue.endsWith("}")){
                final MacroProvider provider = MacroManager.getInstance().getProvider();
                if (provider == null) {
                    return rawValue;
                }
                // Drops the leading "${" and the trailing brace, so "${price}" looks up the key
                // "price".
                MacroProvider.MacroValue macro = provider.findMacro(rawValue.substring(2, rawValue.length() - 1));
                if (macro == null) {
                    return rawValue;
                }
                // evaluate is generic, so its result is inferred as String here. A non-String
                // result fails that cast inside the try, and the catch then returns the raw value.
                return macro.evaluate(object);
            }else {
                return rawValue;
            }


        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return rawValue;
    }
}
