/*
 * Addition node that evaluates its operands left to right and returns null if either is null.
 * Otherwise it adds numbers through NumericAdd, or joins them as text using a StringBuilder that
 * each thread reuses.
 */
package app.expr.core.node.impl;

import app.expr.core.token.SymbolType;
import app.expr.parse.compare.NumericAdd;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adds two numbers, or concatenates the operands when either is a string.
 */
public class PlusOperator extends BinaryNode {
    /**
     * One builder per thread lets concurrent evaluations join strings without sharing a buffer.
     */
    private static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return newBuilder();
        }


        protected StringBuilder newBuilder() {
            return new StringBuilder();
        }
    };


    public PlusOperator() {
        super(SymbolType.PLUS);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftValue = left.evaluate(data);

        if (leftValue == null) {
            return null;
        }

        Object rightValue = right.evaluate(data);
        if (rightValue == null) {
            return null;
        }

        // Both sides are cast to Number only when neither is a String; a Boolean operand here
        // throws ClassCastException.
        if (!(leftValue instanceof String) && !(rightValue instanceof String)) {
            return NumericAdd.add((Number) leftValue, (Number) rightValue);
        } else {
            // One String side is enough: 1 and "a" give "1a".
            StringBuilder builder = builders.get();
            builder.append(leftValue);
            builder.append(rightValue);

            String ret = builder.toString();
            // Clearing the builder after toString keeps the next call on this thread from starting
            // with the previous text.
            builder.setLength(0);
            return ret;
        }
    }


}
