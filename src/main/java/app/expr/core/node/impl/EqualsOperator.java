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
        // Both sides are always evaluated. Two nulls count as equal, and exactly one null as
        // unequal.
        Object l = left.evaluate(data);
        Object r = right.evaluate(data);

        if (l == null && r == null) {
            return Boolean.TRUE;
        } else if (l == null && r != null) {
            return Boolean.FALSE;
        } else if (l != null && r == null) {
            return Boolean.FALSE;
        }

        // Plain equals would treat Integer 1 and Long 1 as different, so numbers go through
        // NumericEquals.
        if (l instanceof Number && r instanceof Number) {
            return NumericEquals.equals((Number) l, (Number) r);
        }
        return l.equals(r);
    }


}
