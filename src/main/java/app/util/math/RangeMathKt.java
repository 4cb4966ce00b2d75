/*
 * Public static min, max and range helpers for int and long values. Each one returns the matching
 * RangeMathBase result, with no extra logic.
 */
package app.util.math;

import kotlin.ranges.IntRange;

/**
 * Range/math helpers
 */
public final class RangeMathKt extends RangeMathBase {
    
    public static int minInt(int a, int b) {
        return RangeMathBase.minInt(a, b);
    }
    
    public static int maxInt(int a, int b) {
        return RangeMathBase.maxInt(a, b);
    }
    
    /**
     * The IntRange is built by RangeMathBase.intRange from the two bounds in the order given.
     */
    public static IntRange intRange(int from, int to) {
        return RangeMathBase.intRange(from, to);
    }
    
    public static long minLong(long a, long b) {
        return RangeMathBase.minLong(a, b);
    }
    
    public static long maxLong(long a, long b) {
        return RangeMathBase.maxLong(a, b);
    }
}
