/*
 * Reads a key from a JSON object passed as a string argument, and falls back to a default when the
 * key is missing.
 */
package parser.ast;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFunction implements ExpressionFunction{
    @Override
    public Object evaluate(JSONObject data, Object[] args) {
        return findJsonValue(data, args);
    }

    // args: json string, key, default value
    public String findJsonValue(JSONObject data, Object[] args){
        // Exactly three arguments are required, otherwise the result is null. data is not used.
        if (args != null && args.length == 3){
            // A null first argument becomes the text "null". That is not empty, so it fails in
            // parsing instead.
            String jsonStr = String.valueOf(args[0]);
            if (TextUtils.isEmpty(jsonStr)){
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String keyName = String.valueOf(args[1]);
                if (TextUtils.isEmpty(keyName)){
                    return null;
                }
                // {"a":1} with key "a" gives "1". A missing key gives the third argument as text.
                return jsonObject.optString(keyName,String.valueOf(args[2]));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
