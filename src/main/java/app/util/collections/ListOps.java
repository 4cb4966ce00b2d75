package app.util.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Read-only lists, handed on to kotlin.collections. */
public final class ListOps {
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** ListOps holds no state, so there is nothing to reset. */
    public static void reset() {}

    public static <T> List<T> copyOf(List<? extends T> list) {
        return CollectionsKt.toList(list);
    }
}
