/*
 * Remainder node: operands are evaluated left to right and passed to NumericModulo, and null on
 * either side gives null.
 */
package app.expr.core.node.impl;

import app.expr.core.token.SymbolType;
import app.expr.parse.compare.NumericModulo;

import java.util.Map;

import org.json.JSONObject;

public class ModuloOperator extends BinaryNode {


    public ModuloOperator() {
        super(SymbolType.MOD);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        // Returning here means the right side is skipped entirely when the left is null.
        if (leftVal == null) {
            return null;
        }

        Object rightVal = right.evaluate(data);
        if (rightVal == null) {
            return null;
        }

        // Operands that are not Numbers, such as strings, fail this cast with ClassCastException.
        return NumericModulo.modulo((Number) leftVal, (Number) rightVal);
    }


}
