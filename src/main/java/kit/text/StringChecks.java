/*
 * Answers string checks by delegating to Kotlin's StringsKt. isBlank calls it directly. The two
 * Default methods instead hand DefaultsBridge.call the StringsKt class, a method name and every
 * argument, mask and marker included, unchanged, and return its result.
 */
package kit.text;

import kit.platform.DefaultsBridge;
import kotlin.text.StringsKt;

/** Blank, prefix and suffix checks, handed on to kotlin.text. */
public final class StringChecks {
    public static boolean isBlank(CharSequence sequence) {
        return StringsKt.isBlank(sequence);
    }

    public static boolean startsWithDefault(String string, String prefix, boolean ignoreCase, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "startsWith", string, prefix, ignoreCase, mask, marker);
    }

    public static boolean endsWithDefault(String string, String suffix, boolean ignoreCase, int mask, Object marker) {
        return DefaultsBridge.call(StringsKt.class, "endsWith", string, suffix, ignoreCase, mask, marker);
    }
}
