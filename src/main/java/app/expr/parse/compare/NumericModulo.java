/*
 * Takes the remainder of two boxed numbers in two dispatch steps. modulo unboxes the left operand
 * by its class and calls the matching private helper. The helper tests the right operand's class,
 * applies the primitive % operator and the result is autoboxed to the promoted type. No method
 * keeps state, so calls can come in any order.
 */
package app.expr.parse.compare;

/**
 * Takes the remainder of two boxed numbers, following Java's binary numeric promotion. Integer and Long throw ArithmeticException on zero.
 */
public class NumericModulo {

    private static Object moduloInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // The remainder takes the sign of the left operand: -7 % 3 gives -1 and 7 % -3 gives
            // 1. Integer.MIN_VALUE % -1 gives 0.
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
    }

    private static Object moduloLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // The int divisor is widened to long, so 10L % 4 gives Long 2.
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
    }

    private static Object moduloFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // Floating remainder also truncates the quotient: 5.5f % 2 gives Float 1.5, and any
            // float % 0 gives NaN instead of throwing.
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
    }

    private static Object moduloDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of modulo operation is not supported");
    }

    /**
     * Dispatch is on left's type here, then on right's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object modulo(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return moduloInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return moduloLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return moduloFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return moduloDouble(left.doubleValue(), right);
        }
        // A null left throws NullPointerException from getClass; a null right does the same inside
        // the helpers.
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of modulo operation is not supported");
    }
}
