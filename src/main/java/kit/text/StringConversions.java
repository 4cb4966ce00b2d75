package kit.text;

import kotlin.text.StringsKt;

/** Number parsing, handed on to kotlin.text. */
public final class StringConversions {
    public static Long toLongOrNull(String string) {
        return StringsKt.toLongOrNull(string);
    }
}
