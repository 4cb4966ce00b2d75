package app.util.collections;

import kotlin.collections.CollectionsKt;

/** The size of an iterable when it is a collection, else the given default, from kotlin.collections. */
public final class IterableOps {
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
