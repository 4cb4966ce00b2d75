package app.expr.parse.compare;

/**
 * Strict less-than over mixed boxed numbers, mirroring NumericGreaterThan. Equal values give
 * false.
 */
public class NumericLessThan {

    private static Object lessThanInt(int j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j < n.intValue();
        } else if (n instanceof Long) {
            return j < (long) n;
        } else if (n instanceof Float) {
            return j < (float) n;
        } else if (n instanceof Double) {
            return j < (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThanDouble(double j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j < n.intValue();
        } else if (n instanceof Long) {
            return j < (long) n;
        } else if (n instanceof Float) {
            return j < (float) n;
        } else if (n instanceof Double) {
            return j < (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThanFloat(float j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j < n.intValue();
        } else if (n instanceof Long) {
            return j < (long) n;
        } else if (n instanceof Float) {
            return j < (float) n;
        } else if (n instanceof Double) {
            return  j < (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * The left operand may be a number or numeric text. v must be a Number, and any other left
     * type throws.
     */
    public static Object lessThan(Object n, Number v) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return lessThanInt(((Number) n).intValue(), v);
        } else if (n instanceof Long) {
            return lessThanLong((long) n, v);
        } else if (n instanceof Float) {
            return lessThanFloat((float) n, v);
        } else if (n instanceof Double) {
            return lessThanDouble((double) n, v);
        } else if (n instanceof String) {
            try {
                // Text is parsed as float, so "16777217" is compared as 16777216f. "NaN" parses
                // and then makes every comparison false.
                float j = Float.parseFloat((String) n);
                return lessThanFloat(j, v);
            } catch (NumberFormatException e) {
                // Unparseable text is reported as UnsupportedOperationException.
                throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
            }
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

    private static Object lessThanLong(long j, Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return j < n.intValue();
        } else if (n instanceof Long) {
            return j < (long) n;
        } else if (n instanceof Float) {
            // The long is converted to float, so large values are rounded before comparing.
            return j < (float) n;
        } else if (n instanceof Double) {
            // The long is converted to double, so magnitudes beyond 2^53 may round before
            // comparing.
            return j < (double) n;
        }
        throw new UnsupportedOperationException(n.getClass().getName() + "This type of addition operation is not supported");
    }

}
