/*
 * Divides two boxed numbers in two dispatch steps. divide unboxes the left operand by its class
 * into int, long, float or double and calls the matching private helper. The helper tests the
 * right operand's class, performs the primitive division, and the result is autoboxed to the
 * promoted type. All methods are static and share no state.
 */
package app.expr.parse.compare;

/**
 * Divides two boxed numbers, following Java's binary numeric promotion. Integer and Long division truncate and throw ArithmeticException on zero; Float and Double give Infinity or NaN.
 */
public class NumericDivide {

    private static Object divideInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // Truncation is toward zero: 7 / 2 gives 3 and -7 / 2 gives -3. Integer.MIN_VALUE / -1
            // overflows and gives Integer.MIN_VALUE without an exception.
            return left / right.intValue();
        } else if (right instanceof Long) {
            return left / (long) right;
        } else if (right instanceof Float) {
            // Once either side is a float there is no zero check: 1 / 0f gives Infinity and 0 / 0f
            // gives NaN, both returned as Float.
            return left / (float) right;
        } else if (right instanceof Double) {
            return left / (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
    }

    private static Object divideLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // The int divisor is widened to long, so the quotient is a Long even for small values:
            // 10L / 4 gives Long 2.
            return left / right.intValue();
        } else if (right instanceof Long) {
            return left / (long) right;
        } else if (right instanceof Float) {
            return left / (float) right;
        } else if (right instanceof Double) {
            return left / (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
    }

    private static Object divideFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left / right.intValue();
        } else if (right instanceof Long) {
            return left / (long) right;
        } else if (right instanceof Float) {
            return left / (float) right;
        } else if (right instanceof Double) {
            return left / (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
    }

    private static Object divideDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left / right.intValue();
        } else if (right instanceof Long) {
            return left / (long) right;
        } else if (right instanceof Float) {
            return left / (float) right;
        } else if (right instanceof Double) {
            return left / (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of division operation is not supported");
    }

    /**
     * Dispatch is on left's type here, then on right's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object divide(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return divideInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return divideLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return divideFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return divideDouble(left.doubleValue(), right);
        }
        // A null left throws NullPointerException from getClass, and a left of any other Number
        // type throws here before the right operand is looked at.
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of division operation is not supported");
    }
}
