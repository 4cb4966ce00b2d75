package coroutines.core.system;

import kit.platform.DefaultsBridge;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Typed system property reads, handed on to kotlinx.coroutines: an unset property gives the default,
 * and a number that does not parse or falls outside min..max throws IllegalStateException.
 */
public final class SystemPropertyParser {
    public static boolean getBooleanProperty(String key, boolean defaultValue) {
        return SystemPropsKt.systemProp(key, defaultValue);
    }

    public static int getIntProperty(String key, int defaultValue, int min, int max) {
        return SystemPropsKt.systemProp(key, defaultValue, min, max);
    }

    public static long getLongProperty(String key, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(key, defaultValue, min, max);
    }

    public static long getLongPropertyWithDefaults(String key, long defaultValue, long min, long max, int defaultsMask, Object marker) {
        return DefaultsBridge.call(SystemPropsKt.class, "systemProp", key, defaultValue, min, max, defaultsMask, marker);
    }

    public static int getIntPropertyWithDefaults(String key, int defaultValue, int min, int max, int defaultsMask, Object marker) {
        return DefaultsBridge.call(SystemPropsKt.class, "systemProp", key, defaultValue, min, max, defaultsMask, marker);
    }
}
