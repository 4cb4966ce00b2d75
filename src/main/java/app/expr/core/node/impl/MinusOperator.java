/*
 * Subtraction node that evaluates the left operand first and passes both values to
 * NumericSubtract.
 */
package app.expr.core.node.impl;

import app.expr.core.token.SymbolType;
import app.expr.parse.compare.NumericSubtract;

import java.util.Map;

import org.json.JSONObject;

public class MinusOperator extends BinaryNode {

    public MinusOperator() {
        super(SymbolType.MINUS);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftValue = left.evaluate(data);

        // A null left operand yields null at once, and the right operand is never evaluated.
        if (leftValue == null) {
            return null;
        }

        Object rightValue = right.evaluate(data);
        if (rightValue == null) {
            return null;
        }

        // Both values must be Number instances; any other type throws ClassCastException here.
        return NumericSubtract.subtract((Number) leftValue, (Number) rightValue);
    }


}
