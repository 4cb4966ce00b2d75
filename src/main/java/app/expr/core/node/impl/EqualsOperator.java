/*
 * Equality node that turns null on either side into a boolean result and otherwise compares the
 * two values, handling numbers separately.
 */
package app.expr.core.node.impl;

import app.expr.core.token.SymbolType;
import app.expr.parse.compare.NumericEquals;

import java.util.Map;

import org.json.JSONObject;

public class EqualsOperator extends BinaryNode {

    public EqualsOperator() {
        super(SymbolType.EQ);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftValue = left.evaluate(data);
        Object rightValue = right.evaluate(data);

        // Both sides are evaluated before these checks. Two nulls count as equal and a single null
        // as unequal, so null never reaches equals below.
        if (leftValue == null && rightValue == null) {
            return Boolean.TRUE;
        } else if (leftValue == null && rightValue != null) {
            return Boolean.FALSE;
        } else if (leftValue != null && rightValue == null) {
            return Boolean.FALSE;
        }

        // Integer.equals(Long) is false even for 1 and 1L, so numeric pairs go to NumericEquals
        // instead.
        if (leftValue instanceof Number && rightValue instanceof Number) {
            return NumericEquals.equals((Number) leftValue, (Number) rightValue);
        }
        // Other pairs use Object.equals, so the number 1 against the string "1" gives false.
        return leftValue.equals(rightValue);
    }


}
