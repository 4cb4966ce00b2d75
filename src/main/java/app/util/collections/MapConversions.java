package app.util.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Maps from key-value pairs, handed on to kotlin.collections (a later pair's value wins). */
public final class MapConversions {
    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        return MapsKt.toMap(iterable);
    }
}
