package app.util.collections;

import kotlin.collections.CollectionsKt;

/** The size of an iterable when it is a collection, else the given default, from kotlin.collections. */
public final class IterableOps {
    public static <T> int indexOf(Iterable<? extends T> iterable, int size) {
        return CollectionsKt.collectionSizeOrDefault(iterable, size);
    }
}
