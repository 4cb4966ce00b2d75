/*
 * Constant node for the keywords true, false and null. The keyword is parsed once in the
 * constructor and returned unchanged on every evaluation.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.token.TokenType;
import app.expr.core.token.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements Expression {

    private final Object value;


    /**
     * Matching ignores case, so "TRUE" and "Null" are accepted; any other text throws
     * IllegalArgumentException with no message.
     */
    public KeywordNode(String literals) {
        if (literals.equalsIgnoreCase("true")) {
            value = Boolean.TRUE;
        } else if (literals.equalsIgnoreCase("false")) {
            value = Boolean.FALSE;
        } else if (literals.equalsIgnoreCase("null")) {
            value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }


    @Override
    public String describe() {
        // Null shows as "NULL" here, while toString prints "null".
        return value != null ? value.toString() : "NULL";
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return value;
    }


    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }


    @Override
    public TokenType getType() {
        return ValueType.CONSTANT;
    }


}
