/*
 * Passes comparison of two Comparable values unchanged to ComparisonOperations and returns its
 * int.
 */
package kit.compare;

public final class ComparisonUtils extends ComparisonBase {
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonOperations.compareValues(a, b);
    }
}
