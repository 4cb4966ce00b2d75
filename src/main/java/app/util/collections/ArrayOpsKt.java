/*
 * Exposes array helpers as public static methods. Each one forwards its arguments unchanged to
 * ArrayCopySupport or ArrayOpsBase, and returns that result.
 */
package app.util.collections;

import java.util.Comparator;
import java.util.List;

/**
 * Array operations kt
 */
public final class ArrayOpsKt extends ArrayOpsBase {

    /**
     * The defaults mask and marker are passed through untouched. Their meaning is decided by
     * ArrayCopySupport.copyIntoWithDefaults.
     */
    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int offset, int start, int end, int defaultsMask, Object marker) {
        return ArrayCopySupport.copyIntoWithDefaults(source, destination, offset, start, end, defaultsMask, marker);
    }

    public static <T> T firstElement(T[] array) {
        return ArrayOpsBase.firstElement(array);
    }

    public static char firstChar(char[] array) {
        return ArrayOpsBase.firstChar(array);
    }

    public static <T> List<T> sortedAsList(T[] array, Comparator<? super T> comparator) {
        return ArrayOpsBase.sortedAsList(array, comparator);
    }
}
