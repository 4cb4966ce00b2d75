/*
 * Returns Arrays.asList, a fixed-size list backed by the given array.
 */
package app.util.collections;

import java.util.Arrays;
import java.util.List;

class ArrayListHelper {
    static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }
}
