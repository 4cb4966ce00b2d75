package coroutines.core.system;

import kotlinx.coroutines.internal.SystemPropsKt;

/** Reads a system property as text, and the Android API level of the running platform. */
public final class SystemPropertyReader {
    public static String getStringProperty(String key) {
        return SystemPropsKt.systemProp(key);
    }

    /** Build.VERSION.SDK_INT, read by reflection so that a plain JVM without Android gives -1. */
    public static int getApiLevel() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable notAndroid) {
            return -1;
        }
    }
}
