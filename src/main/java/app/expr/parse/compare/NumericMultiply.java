package app.expr.parse.compare;

/**
 * Multiplies two boxed numbers, following Java's binary numeric promotion.
 */
public class NumericMultiply {

    private static Object multiplyInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j * n.intValue();
        } else if (n instanceof Long) {
            return j * (long) n;
        } else if (n instanceof Float) {
            return j * (float) n;
        } else if (n instanceof Double) {
            return j * (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of multiplication operation is not supported");
    }

    private static Object multiplyLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j * n.intValue();
        } else if (n instanceof Long) {
            return j * (long) n;
        } else if (n instanceof Float) {
            return j * (float) n;
        } else if (n instanceof Double) {
            return j * (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of multiplication operation is not supported");
    }

    private static Object multiplyFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j * n.intValue();
        } else if (n instanceof Long) {
            return j * (long) n;
        } else if (n instanceof Float) {
            return j * (float) n;
        } else if (n instanceof Double) {
            return j * (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of multiplication operation is not supported");
    }

    private static Object multiplyDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j * n.intValue();
        } else if (n instanceof Long) {
            return j * (long) n;
        } else if (n instanceof Float) {
            return j * (float) n;
        } else if (n instanceof Double) {
            return j * (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of multiplication operation is not supported");
    }

    /**
     * Dispatch is on n's type here, then on v's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object multiply(Number n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return multiplyInt(n.intValue(), v);
        } else if (n instanceof Long) {
            return multiplyLong(n.longValue(), v);
        } else if (n instanceof Float) {
            return multiplyFloat(n.floatValue(), v);
        } else if (n instanceof Double) {
            return multiplyDouble(n.doubleValue(), v);
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of multiplication operation is not supported");
    }
}
