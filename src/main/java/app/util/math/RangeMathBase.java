package app.util.math;

import kotlin.ranges.IntRange;

/** Base of RangeMathKt: smaller and larger of two values, and the closed int range from..to. */
public class RangeMathBase {
    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    public static IntRange intRange(int from, int to) {
        return new IntRange(from, to);
    }

    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }
}
