package app.expr.parse.compare;

/**
 * Compares two boxed numbers by value across Integer, Short, Byte, Long, Float and Double,
 * following Java's numeric promotion.
 */
public class NumericEquals {

    /**
     * Short and Byte widen to int, so Byte 5 equals Long 5L.
     */
    private static boolean equalsInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j == n.intValue();
        } else if (n instanceof Long) {
            return j == (long) n;
        } else if (n instanceof Float) {
            return j == (float) n;
        } else if (n instanceof Double) {
            return j == (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static boolean equalsDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j == n.intValue();
        } else if (n instanceof Long) {
            return j == (long) n;
        } else if (n instanceof Float) {
            // The float is widened to double, so 0.1 does not equal 0.1f. NaN never equals
            // anything.
            return j == (float) n;
        } else if (n instanceof Double) {
            return j == (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * An int compared with a float is converted to float and can lose digits: 16777217 equals
     * 16777216f.
     */
    private static boolean equalsFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j == n.intValue();
        } else if (n instanceof Long) {
            return j == (long) n;
        } else if (n instanceof Float) {
            return j == (float) n;
        } else if (n instanceof Double) {
            return  j == (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Dispatch is on n's type here, then on v's type in the helper. Null in either argument raises
     * NullPointerException. Other Number types such as BigDecimal throw
     * UnsupportedOperationException.
     */
    public static boolean equals(Number n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return equalsInt(n.intValue(), v);
        } else if (n instanceof Long) {
            return equalsLong(n.longValue(), v);
        } else if (n instanceof Float) {
            return equalsFloat(n.floatValue(), v);
        } else if (n instanceof Double) {
            return equalsDouble(n.doubleValue(), v);
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static boolean equalsLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j == n.intValue();
        } else if (n instanceof Long) {
            return j == (long) n;
        } else if (n instanceof Float) {
            return j == (float) n;
        } else if (n instanceof Double) {
            return j == (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

}
