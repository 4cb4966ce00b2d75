package app.util.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Adding elements to a mutable collection, handed on to kotlin.collections. */
public final class MutableCollectionOps {
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
