package kit.compare;

import kotlin.comparisons.ComparisonsKt;

/** Null-safe ordering of comparable values, handed on to kotlin.comparisons (null comes first). */
public final class ComparisonOperations {
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
