package app.util.collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

/** Base of ArrayOpsKt: first elements and sorting, handed on to kotlin.collections. */
public class ArrayOpsBase {
    public static <T> T firstElement(T[] array) {
        return ArraysKt.first(array);
    }

    public static char firstChar(char[] array) {
        return ArraysKt.first(array);
    }

    public static <T> List<T> sortedAsList(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }
}
