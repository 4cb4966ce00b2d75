/*
 * Logical OR node whose result is always a Boolean, decided by applying
 * ExpressionTreeBuilder.isTruthy to each side.
 */
package app.expr.core.node.impl;

import app.expr.core.token.SymbolType;
import app.expr.parse.ExpressionTreeBuilder;

import java.util.Map;

import org.json.JSONObject;

public class OrOperator extends BinaryNode {

    public OrOperator() {
        super(SymbolType.DOUBLE_BAR);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // The || short-circuits, so a truthy left operand leaves the right operand unevaluated.
        return ExpressionTreeBuilder.isTruthy(left.evaluate(data))
                || ExpressionTreeBuilder.isTruthy(right.evaluate(data));
    }


    @Override
    public String toString() {
        return describe();
    }


}
