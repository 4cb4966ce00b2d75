/*
 * Public static map helpers that forward pair-to-map conversion to MapConversions and capacity
 * sizing to MapSizing.
 */
package app.util.collections;

import java.util.Map;

import kotlin.Pair;

/**
 * Map operations kt
 */
public final class MapOpsKt extends MapOpsBase {

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        return MapConversions.toMap(iterable);
    }

    public static int mapCapacity(int expectedSize) {
        return MapSizing.mapCapacity(expectedSize);
    }
}
