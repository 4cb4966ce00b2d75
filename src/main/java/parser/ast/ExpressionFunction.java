/*
 * Named template function that computes a value from data and call arguments.
 */
package parser.ast;

import org.json.JSONObject;

public interface ExpressionFunction {

    Object evaluate(JSONObject data,Object[] args);
}
