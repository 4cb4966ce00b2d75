/*
 * Compares two boxed numbers for equality by value across Integer, Short, Byte, Long, Float and
 * Double. equals picks a helper from the left value's type and converts the left value to int,
 * long, float or double. The helper then picks a comparison from the right value's type. Java's
 * numeric promotion therefore sets the precision of each test.
 */
package app.expr.parse.compare;

public class NumericEquals {

    /**
     * Short and Byte are read through intValue, so equalsInt(5, (byte) 5) is true. Against a Float
     * the int is widened to float, so 16777217 equals 16777216f because the int rounds to that
     * float.
     */
    private static boolean equalsInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static boolean equalsDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            // The float is widened to double first, so the double 0.1 compared with 0.1f is false,
            // because 0.1f widens to a slightly different double.
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    private static boolean equalsFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            return left == (float) right;
        } else if (right instanceof Double) {
            return  left == (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Dispatch is on left's type here, then on right's type in the helper. Null in either argument raises
     * NullPointerException. Other Number types such as BigDecimal throw
     * UnsupportedOperationException.
     */
    public static boolean equals(Number left, Number right) {
        // NaN never equals anything under ==, so equals(Double.NaN, Double.NaN) is false.
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return equalsInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return equalsLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return equalsFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return equalsDouble(left.doubleValue(), right);
        }
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Against a Float or Double the long is converted to that type first. For example,
     * 9007199254740993L equals 9007199254740992.0, because the long rounds to that double.
     */
    private static boolean equalsLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left == right.intValue();
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

}
