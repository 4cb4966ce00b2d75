/*
 * Decides whether a value is greater than a number and returns the answer as a boxed Boolean typed
 * as Object. greaterThan picks a helper from the left value's type, and numeric text is first
 * parsed to float. The helper then picks a comparison from the right value's type, so Java's
 * numeric promotion sets the precision.
 */
package app.expr.parse.compare;

public class NumericGreaterThan {

    /**
     * Short and Byte on the right go through intValue. An int against a Float is widened to float
     * and can round, so 16777217 > 16777216f is false.
     */
    private static Object greaterThanInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left > right.intValue();
        } else if (right instanceof Long) {
            return left > (long) right;
        } else if (right instanceof Float) {
            return left > (float) right;
        } else if (right instanceof Double) {
            return left > (double) right;
        }
        // A null right value matches no branch and throws NullPointerException at getClass. Other
        // Number types, such as BigInteger, throw UnsupportedOperationException.
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object greaterThanDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left > right.intValue();
        } else if (right instanceof Long) {
            return left > (long) right;
        } else if (right instanceof Float) {
            return left > (float) right;
        } else if (right instanceof Double) {
            return left > (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object greaterThanFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left > right.intValue();
        } else if (right instanceof Long) {
            return left > (long) right;
        } else if (right instanceof Float) {
            return left > (float) right;
        } else if (right instanceof Double) {
            return  left > (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Only the left operand may be a String; the right one must be a Number. Null on the left throws
     * NullPointerException at getClass. Unsupported types throw UnsupportedOperationException.
     */
    public static Object greaterThan(Object left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return greaterThanInt(((Number) left).intValue(), right);
        } else if (left instanceof Long) {
            return greaterThanLong((long) left, right);
        } else if (left instanceof Float) {
            return greaterThanFloat((float) left, right);
        } else if (left instanceof Double) {
            return greaterThanDouble((double) left, right);
        } else if (left instanceof String) {
            try {
                // The text "NaN" parses to NaN, and every comparison with NaN is false.
                float parsed = Float.parseFloat((String) left);
                return greaterThanFloat(parsed, right);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
            }
        }
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * A long against a Float or Double is converted to that type first, so large values can lose
     * precision before the test.
     */
    private static Object greaterThanLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left > right.intValue();
        } else if (right instanceof Long) {
            return left > (long) right;
        } else if (right instanceof Float) {
            return left > (float) right;
        } else if (right instanceof Double) {
            return left > (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

}
