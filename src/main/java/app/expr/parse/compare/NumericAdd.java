/*
 * Adds two boxed numbers in two dispatch steps. add unboxes the left operand to int, long, float
 * or double by its class and calls the matching private helper. The helper tests the right
 * operand's class and does the primitive addition, and autoboxing wraps the result, so the
 * returned class shows which promotion applied. Every method is static and keeps no state, so
 * calls need no order.
 */
package app.expr.parse.compare;

/**
 * Adds two boxed numbers, following Java's binary numeric promotion: int + int gives Integer, any Double gives Double.
 */
public class NumericAdd {

    private static Object addInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            // Two ints add in int arithmetic and wrap on overflow instead of widening:
            // Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
            return left + right.intValue();
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object addLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left + right.intValue();
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            // A long meeting a float is summed in float, which holds only 24 significant bits, so
            // 16777217L + 0f gives 1.6777216E7.
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object addFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left + right.intValue();
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object addDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left + right.intValue();
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Dispatch is on left's type here, then on right's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object add(Number left, Number right) {
        // Short and Byte on the left go to addInt as well, so a Short plus a Byte gives an
        // Integer.
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return addInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return addLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return addFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return addDouble(left.doubleValue(), right);
        }
        // A null left fails every instanceof test, and getClass then throws NullPointerException
        // instead of this exception; a null right does the same inside the helpers.
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
    }
}
