package app.expr.parse.compare;

/**
 * Strict greater-than over mixed boxed numbers. Equal values give false. The result is a boxed
 * Boolean.
 */
public class NumericGreaterThan {

    private static Object greaterThanInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j > n.intValue();
        } else if (n instanceof Long) {
            return j > (long) n;
        } else if (n instanceof Float) {
            return j > (float) n;
        } else if (n instanceof Double) {
            return j > (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object greaterThanDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j > n.intValue();
        } else if (n instanceof Long) {
            return j > (long) n;
        } else if (n instanceof Float) {
            return j > (float) n;
        } else if (n instanceof Double) {
            // A NaN on either side makes the result false.
            return j > (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object greaterThanFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j > n.intValue();
        } else if (n instanceof Long) {
            return j > (long) n;
        } else if (n instanceof Float) {
            return j > (float) n;
        } else if (n instanceof Double) {
            return  j > (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Only the left operand may be a String; v must be a Number. Null on the left throws
     * NullPointerException at getClass. Unsupported types throw UnsupportedOperationException.
     */
    public static Object greaterThan(Object n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return greaterThanInt(((Number) n).intValue(), v);
        } else if (n instanceof Long) {
            return greaterThanLong((long) n, v);
        } else if (n instanceof Float) {
            return greaterThanFloat((float) n, v);
        } else if (n instanceof Double) {
            return greaterThanDouble((double) n, v);
        } else if (n instanceof String) {
            // The text is compared at float precision: "16777217" parses to 16777216f, so it is
            // not greater than 16777216.
            try {
                float j = Float.parseFloat((String) n);
                return greaterThanFloat(j, v);
            } catch (NumberFormatException e) {
                // Unparseable text surfaces as UnsupportedOperationException, not
                // NumberFormatException.
                throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
            }
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object greaterThanLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j > n.intValue();
        } else if (n instanceof Long) {
            return j > (long) n;
        } else if (n instanceof Float) {
            // The long is converted to float first, so large values are rounded before the
            // comparison.
            return j > (float) n;
        } else if (n instanceof Double) {
            return j > (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

}
