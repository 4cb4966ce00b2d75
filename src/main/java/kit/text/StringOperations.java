/*
 * Searches, substrings and trimming are delegated to Kotlin's StringsKt. Each Default method
 * passes DefaultsBridge.call the StringsKt class, the target method's name and all its arguments,
 * with the caller's mask and marker last and unchanged, and returns what comes back. Only trim
 * calls StringsKt directly.
 */
package kit.text;

import kit.platform.DefaultsBridge;
import kotlin.text.StringsKt;

/** Searches, substrings and trimming, handed on to kotlin.text with the caller's defaults mask. */
public final class StringOperations {
    public static int indexOfDefault(CharSequence sequence, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "indexOf", sequence, string, startIndex, ignoreCase, mask, marker);
    }

    public static int lastIndexOfDefault(CharSequence sequence, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "lastIndexOf", sequence, string, startIndex, ignoreCase, mask, marker);
    }

    /**
     * Uses the same name, indexOf, as indexOfDefault. The only difference between the two calls is
     * a char in place of a String as the second argument.
     */
    public static int indexOfCharDefault(CharSequence sequence, char character, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "indexOf", sequence, character, startIndex, ignoreCase, mask, marker);
    }

    public static boolean containsDefault(CharSequence sequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "contains", sequence, other, ignoreCase, mask, marker);
    }

    public static String substringBeforeDefault(String string, String delimiter, String fallback, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "substringBefore", string, delimiter, fallback, mask, marker);
    }

    /**
     * Pairs with substringBeforeDefault the same way. Both name substringBefore and differ only in
     * the delimiter's type.
     */
    public static String substringBeforeCharDefault(String string, char delimiter, String fallback, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "substringBefore", string, delimiter, fallback, mask, marker);
    }

    public static String substringAfterDefault(String string, String delimiter, String fallback, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "substringAfter", string, delimiter, fallback, mask, marker);
    }

    public static String substringAfterCharDefault(String string, char delimiter, String fallback, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "substringAfter", string, delimiter, fallback, mask, marker);
    }

    public static CharSequence trim(CharSequence sequence) {
        return StringsKt.trim(sequence);
    }
}
