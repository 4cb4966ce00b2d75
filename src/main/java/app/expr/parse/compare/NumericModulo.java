package app.expr.parse.compare;

/**
 * Takes the remainder of two boxed numbers, following Java's binary numeric promotion. Integer and Long throw ArithmeticException on zero.
 */
public class NumericModulo {

    private static Object moduloInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j % n.intValue();
        } else if (n instanceof Long) {
            return j % (long) n;
        } else if (n instanceof Float) {
            return j % (float) n;
        } else if (n instanceof Double) {
            return j % (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of modulo operation is not supported");
    }

    private static Object moduloLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j % n.intValue();
        } else if (n instanceof Long) {
            return j % (long) n;
        } else if (n instanceof Float) {
            return j % (float) n;
        } else if (n instanceof Double) {
            return j % (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of modulo operation is not supported");
    }

    private static Object moduloFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j % n.intValue();
        } else if (n instanceof Long) {
            return j % (long) n;
        } else if (n instanceof Float) {
            return j % (float) n;
        } else if (n instanceof Double) {
            return j % (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of modulo operation is not supported");
    }

    private static Object moduloDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j % n.intValue();
        } else if (n instanceof Long) {
            return j % (long) n;
        } else if (n instanceof Float) {
            return j % (float) n;
        } else if (n instanceof Double) {
            return j % (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of modulo operation is not supported");
    }

    /**
     * Dispatch is on n's type here, then on v's type in the helper. Other Number types such as
     * BigDecimal throw UnsupportedOperationException.
     */
    public static Object modulo(Number n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return moduloInt(n.intValue(), v);
        } else if (n instanceof Long) {
            return moduloLong(n.longValue(), v);
        } else if (n instanceof Float) {
            return moduloFloat(n.floatValue(), v);
        } else if (n instanceof Double) {
            return moduloDouble(n.doubleValue(), v);
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of modulo operation is not supported");
    }
}
