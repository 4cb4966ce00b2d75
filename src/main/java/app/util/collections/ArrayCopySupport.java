package app.util.collections;

import kit.platform.DefaultsBridge;
import kotlin.collections.ArraysKt;

/** Array copy-into, handed on to kotlin.collections with the caller's defaults mask. */
public final class ArrayCopySupport {
    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int offset, int start, int end, int defaultsMask, Object marker) {
        return DefaultsBridge.call(ArraysKt.class, "copyInto", source, destination, offset, start, end, defaultsMask, marker);
    }
}
