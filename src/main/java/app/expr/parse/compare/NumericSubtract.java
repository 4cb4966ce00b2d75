/*
 * Subtracts two boxed numbers in two dispatch steps. subtract unboxes the left operand by its
 * class and calls the matching private helper. The helper tests the right operand's class,
 * performs the primitive subtraction and the result is autoboxed to the promoted type. All methods
 * are static and share no state, so calls need no order.
 */
package app.expr.parse.compare;

/**
 * Subtracts two boxed numbers, following Java's binary numeric promotion.
 */
public class NumericSubtract {

    private static Object subtractInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // Two ints subtract in int arithmetic and wrap on overflow: Integer.MIN_VALUE - 1
            // gives Integer.MAX_VALUE.
            return left - right.intValue();
        } else if (right instanceof Long) {
            // Mixing with a long makes the result a Long, so 0 - 2147483648L gives -2147483648 as
            // a Long without wrapping.
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of subtraction operation is not supported");
    }

    private static Object subtractLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left - right.intValue();
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of subtraction operation is not supported");
    }

    private static Object subtractFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // The int is converted to float, so 0.5f - 1 gives Float -0.5.
            return left - right.intValue();
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of subtraction operation is not supported");
    }

    private static Object subtractDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left - right.intValue();
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of subtraction operation is not supported");
    }

    /**
     * Dispatch is on left's type here, then on right's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object subtract(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return subtractInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return subtractLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return subtractFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return subtractDouble(left.doubleValue(), right);
        }
        // A null left throws NullPointerException from getClass; a null right does the same inside
        // the helpers.
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of subtraction operation is not supported");
    }
}
