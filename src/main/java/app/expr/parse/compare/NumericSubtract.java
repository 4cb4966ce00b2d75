package app.expr.parse.compare;

/**
 * Subtracts two boxed numbers, following Java's binary numeric promotion.
 */
public class NumericSubtract {

    private static Object subtractInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j - n.intValue();
        } else if (n instanceof Long) {
            return j - (long) n;
        } else if (n instanceof Float) {
            return j - (float) n;
        } else if (n instanceof Double) {
            return j - (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of subtraction operation is not supported");
    }

    private static Object subtractLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j - n.intValue();
        } else if (n instanceof Long) {
            return j - (long) n;
        } else if (n instanceof Float) {
            return j - (float) n;
        } else if (n instanceof Double) {
            return j - (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of subtraction operation is not supported");
    }

    private static Object subtractFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j - n.intValue();
        } else if (n instanceof Long) {
            return j - (long) n;
        } else if (n instanceof Float) {
            return j - (float) n;
        } else if (n instanceof Double) {
            return j - (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of subtraction operation is not supported");
    }

    private static Object subtractDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j - n.intValue();
        } else if (n instanceof Long) {
            return j - (long) n;
        } else if (n instanceof Float) {
            return j - (float) n;
        } else if (n instanceof Double) {
            return j - (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of subtraction operation is not supported");
    }

    /**
     * Dispatch is on n's type here, then on v's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object subtract(Number n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return subtractInt(n.intValue(), v);
        } else if (n instanceof Long) {
            return subtractLong(n.longValue(), v);
        } else if (n instanceof Float) {
            return subtractFloat(n.floatValue(), v);
        } else if (n instanceof Double) {
            return subtractDouble(n.doubleValue(), v);
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of subtraction operation is not supported");
    }
}
