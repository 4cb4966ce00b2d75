package app.expr.parse.compare;

/**
 * Divides two boxed numbers, following Java's binary numeric promotion. Integer and Long division truncate and throw ArithmeticException on zero; Float and Double give Infinity or NaN.
 */
public class NumericDivide {

    private static Object divideInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j / n.intValue();
        } else if (n instanceof Long) {
            return j / (long) n;
        } else if (n instanceof Float) {
            return j / (float) n;
        } else if (n instanceof Double) {
            return j / (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of division operation is not supported");
    }

    private static Object divideLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j / n.intValue();
        } else if (n instanceof Long) {
            return j / (long) n;
        } else if (n instanceof Float) {
            return j / (float) n;
        } else if (n instanceof Double) {
            return j / (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of division operation is not supported");
    }

    private static Object divideFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j / n.intValue();
        } else if (n instanceof Long) {
            return j / (long) n;
        } else if (n instanceof Float) {
            return j / (float) n;
        } else if (n instanceof Double) {
            return j / (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of division operation is not supported");
    }

    private static Object divideDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j / n.intValue();
        } else if (n instanceof Long) {
            return j / (long) n;
        } else if (n instanceof Float) {
            return j / (float) n;
        } else if (n instanceof Double) {
            return j / (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of division operation is not supported");
    }

    /**
     * Dispatch is on n's type here, then on v's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object divide(Number n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return divideInt(n.intValue(), v);
        } else if (n instanceof Long) {
            return divideLong(n.longValue(), v);
        } else if (n instanceof Float) {
            return divideFloat(n.floatValue(), v);
        } else if (n instanceof Double) {
            return divideDouble(n.doubleValue(), v);
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of division operation is not supported");
    }
}
