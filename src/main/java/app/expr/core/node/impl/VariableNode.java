/*
 * Variable node that resolves a dotted path, with optional array indexes, against the JSONObject
 * stored under "default_key". resolvePath splits the path on dots, and resolveSegments looks up
 * one segment at a time. Between segments it recurses into nested objects, and string values are
 * parsed as JSON first. Missing keys, bad indexes and JSON null come back as null.
 */
package app.expr.core.node.impl;

import android.text.TextUtils;

import app.expr.core.node.Expression;
import app.expr.core.token.TokenType;
import app.expr.core.token.ValueType;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements Expression {

    private final String path;


    public VariableNode(String path) {
        this.path = path;
    }


    /**
     * @param segments path segments, e.g. arguments[0].propertyObj1[2].aProperty
     * @param segmentIndex index of the segment to resolve
     * @param data     object the segment is looked up in
     * @return the resolved value, or null
     */
    private Object resolveSegments(String[] segments, int segmentIndex, JSONObject data) {
        // Recursion ends here when the walk runs past the last segment or a level has no object.
        if (segments == null || segments.length <= 0 || segmentIndex >= segments.length
                || data == null) {
            return null;
        }

        Object ret;

        String current = segments[segmentIndex];
        int openIndex = current.indexOf("[");
        int closeIndex = current.indexOf("]");
        int index;
        // Only the first "[" and the first "]" are read, so for "items[2]" the property is "items"
        // and the index is 2.
        if (openIndex >= 0 && closeIndex >= 0 && openIndex <= closeIndex) {

            String property = current.substring(0, openIndex);
            try {
                index = Integer.parseInt(
                        current.substring(openIndex + 1, closeIndex));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }

            Object obj = data.opt(property);
            JSONArray array = null;
            if (obj instanceof JSONArray) {
                array = (JSONArray) obj;
            }

            // opt returns null for an index outside the array, and a property that is not an array
            // also yields null.
            ret = array == null ? null : array.opt(index);

        } else {
            ret = data.opt(current);
        }


        // The last segment's value is returned as found, which may be JSONObject.NULL; evaluate
        // maps that to null.
        if (segmentIndex == segments.length - 1) {
            return ret;
        }

        // For "a.b" where "a" holds the text {"b":1}, the text is parsed and "b" is read from it.
        // If parsing fails, the raw string is returned rather than null.
        if (ret instanceof String) {// 嵌套json string
            try {
                return resolveSegments(segments, segmentIndex + 1, new JSONObject((String) ret));
            } catch (JSONException e) {
                e.printStackTrace();
                return ret;
            }

        } else if (ret instanceof JSONObject) {
            return resolveSegments(segments, segmentIndex + 1, (JSONObject) ret);

        }

        // A segment before the last that is neither an object nor a string, such as a number or an
        // array, ends the walk with null.
        return null;
    }


    /**
     * @param path
     *         var or var[0].property 支持数组
     * @param data
     *         object the path is resolved against
     * @return the resolved value, or null
     */
    public Object resolvePath(String path, JSONObject data) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return resolveSegments(path.split("\\."), 0, data);
    }


    @Override
    public String describe() {
        return path;
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }
        // Only the "default_key" entry is searched; all other map entries are ignored.
        Object obj = resolvePath(path, data.get("default_key"));
        if (obj == JSONObject.NULL) {
            return null;
        }
        return obj;
    }


    @Override
    public String toString() {
        return "VariableNode [literals=" + path + "]";
    }


    @Override
    public TokenType getType() {
        return ValueType.VARIABLE;
    }


}
