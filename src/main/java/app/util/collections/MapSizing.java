package app.util.collections;

import kotlin.collections.MapsKt;

/** The hash map capacity that holds the given number of entries, from kotlin.collections. */
public final class MapSizing {
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
