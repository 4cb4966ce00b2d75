/*
 * Numeric literal node that picks a Java number type once, when built, and returns that same
 * object on every evaluation.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.token.TokenType;
import app.expr.core.token.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements Expression {

    private Number number;


    public NumberNode(String literals) {
        // A literal with a dot becomes a Float. One beyond float range, such as "3.5e40", becomes
        // infinite and is parsed again as a Double.
        if (literals.indexOf('.') > -1) {
            number = Float.valueOf(literals);
            if (Float.isInfinite((Float) number)) {
                number = Double.valueOf(literals);
            }

        } else {
            try {
                // Without a dot, "3000000000" overflows int and falls back to Long. Values beyond
                // the long range throw NumberFormatException from Long.valueOf.
                number = Integer.valueOf(literals);
            } catch (NumberFormatException e) {
                number = Long.valueOf(literals);
            }
        }
    }


    @Override
    public String describe() {
        return number.toString();
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return number;
    }


    @Override
    public String toString() {
        return describe();
    }


    @Override
    public TokenType getType() {
        return ValueType.NUMBER;
    }


}
