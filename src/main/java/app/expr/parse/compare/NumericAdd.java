package app.expr.parse.compare;

/**
 * Adds two boxed numbers, following Java's binary numeric promotion: int + int gives Integer, any Double gives Double.
 */
public class NumericAdd {

    private static Object addInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j + n.intValue();
        } else if (n instanceof Long) {
            return j + (long) n;
        } else if (n instanceof Float) {
            return j + (float) n;
        } else if (n instanceof Double) {
            return j + (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object addLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j + n.intValue();
        } else if (n instanceof Long) {
            return j + (long) n;
        } else if (n instanceof Float) {
            return j + (float) n;
        } else if (n instanceof Double) {
            return j + (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object addFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j + n.intValue();
        } else if (n instanceof Long) {
            return j + (long) n;
        } else if (n instanceof Float) {
            return j + (float) n;
        } else if (n instanceof Double) {
            return j + (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object addDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j + n.intValue();
        } else if (n instanceof Long) {
            return j + (long) n;
        } else if (n instanceof Float) {
            return j + (float) n;
        } else if (n instanceof Double) {
            return j + (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Dispatch is on n's type here, then on v's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object add(Number n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return addInt(n.intValue(), v);
        } else if (n instanceof Long) {
            return addLong(n.longValue(), v);
        } else if (n instanceof Float) {
            return addFloat(n.floatValue(), v);
        } else if (n instanceof Double) {
            return addDouble(n.doubleValue(), v);
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }
}
