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
        // A null on either side yields null, and the right side is then skipped. Non-number
        // operands fail the cast.
        Object l = left.evaluate(data);

        if (l == null) {
            return null;
        }

        Object r = right.evaluate(data);
        if (r == null) {
            return null;
        }

        return NumericSubtract.subtract((Number) l, (Number) r);
    }


}
