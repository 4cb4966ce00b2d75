/*
 * Gathers list, collection and iterable helpers into one public static surface. Each method
 * forwards directly to ListOps, MutableCollectionOps, IterableOps or IterableConversions, and adds
 * no checks or state of its own.
 */
package app.util.collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Collection operations kt
 */
public final class CollectionOpsKt extends IterableConversions {
    
    public static <T> List<T> listOf(T... elements) {
        return ListOps.listOf(elements);
    }
    
    /**
     * Forwards to ListOps.reset. Any state it clears belongs to ListOps, not to this class.
     */
    public static void reset() {
        ListOps.reset();
    }
    
    public static <T> List<T> copyOf(List<? extends T> list) {
        return ListOps.copyOf(list);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return MutableCollectionOps.addAll(collection, elements);
    }
    
    /**
     * The result, including when defaultSize is used, is decided entirely by IterableOps.
     */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return IterableOps.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return IterableConversions.toSet(iterable);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return IterableConversions.toList(iterable);
    }
}
