/*
 * Multiplies two boxed numbers in two dispatch steps. multiply unboxes the left operand by its
 * class and calls the matching private helper. The helper tests the right operand's class, does
 * the primitive multiplication and the result is autoboxed to the promoted type. Each method is
 * static and stateless, so no call order matters.
 */
package app.expr.parse.compare;

/**
 * Multiplies two boxed numbers, following Java's binary numeric promotion.
 */
public class NumericMultiply {

    private static Object multiplyInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // Two ints multiply in int arithmetic and wrap on overflow: 65536 * 65536 gives 0,
            // while 65536 * 65536L in the Long branch below gives 4294967296.
            return left * right.intValue();
        } else if (right instanceof Long) {
            return left * (long) right;
        } else if (right instanceof Float) {
            // The int is converted to float, which keeps 24 significant bits, so 16777217 * 1f
            // gives 1.6777216E7.
            return left * (float) right;
        } else if (right instanceof Double) {
            return left * (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
    }

    private static Object multiplyLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left * right.intValue();
        } else if (right instanceof Long) {
            return left * (long) right;
        } else if (right instanceof Float) {
            return left * (float) right;
        } else if (right instanceof Double) {
            return left * (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
    }

    private static Object multiplyFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left * right.intValue();
        } else if (right instanceof Long) {
            return left * (long) right;
        } else if (right instanceof Float) {
            return left * (float) right;
        } else if (right instanceof Double) {
            return left * (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
    }

    private static Object multiplyDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // Short and Byte on the right are read with intValue and then widened to double, so
            // 2.5 times a Byte 2 gives Double 5.0.
            return left * right.intValue();
        } else if (right instanceof Long) {
            return left * (long) right;
        } else if (right instanceof Float) {
            return left * (float) right;
        } else if (right instanceof Double) {
            return left * (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of multiplication operation is not supported");
    }

    /**
     * Dispatch is on left's type here, then on right's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object multiply(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return multiplyInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return multiplyLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return multiplyFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return multiplyDouble(left.doubleValue(), right);
        }
        // A null left throws NullPointerException from getClass, and a null right does the same
        // inside the helpers.
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of multiplication operation is not supported");
    }
}
