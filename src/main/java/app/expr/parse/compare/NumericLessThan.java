/*
 * Tests whether a value is less than a number and returns a boxed Boolean typed as Object.
 * lessThan chooses a helper by the left operand's type, turning text into a float first. That
 * helper then chooses by the right operand's type, and each comparison follows Java's numeric
 * promotion.
 */
package app.expr.parse.compare;

public class NumericLessThan {

    /**
     * An int against a Long is widened to long, so lessThanInt(1, 2L) is true. Against a Float the
     * int becomes a float and can round up, so 16777219 < 16777220f is false, since the int rounds
     * to 16777220f.
     */
    private static Object lessThanInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        }
        // A null right value matches no branch and throws NullPointerException at getClass. Other
        // Number types, such as BigDecimal, throw UnsupportedOperationException.
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThanDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThanFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return  left < (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * The left operand may be a number or numeric text. The right one must be a Number, and any other left
     * type throws.
     */
    public static Object lessThan(Object left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return lessThanInt(((Number) left).intValue(), right);
        } else if (left instanceof Long) {
            return lessThanLong((long) left, right);
        } else if (left instanceof Float) {
            return lessThanFloat((float) left, right);
        } else if (left instanceof Double) {
            return lessThanDouble((double) left, right);
        } else if (left instanceof String) {
            try {
                float parsed = Float.parseFloat((String) left);
                return lessThanFloat(parsed, right);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
            }
        }
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * For Float and Double right values the long is converted to that type first. For example,
     * lessThanLong(9007199254740995L, 9007199254740996.0) is false because the long rounds up to
     * that same double.
     */
    private static Object lessThanLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

}
