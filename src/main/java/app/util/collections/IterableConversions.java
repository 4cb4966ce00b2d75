package app.util.collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Base of CollectionOpsKt: read-only set and list copies of an iterable, handed on to kotlin.collections. */
public class IterableConversions {
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
