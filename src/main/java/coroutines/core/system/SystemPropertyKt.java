/*
 * Reads typed system properties and the API level by forwarding to SystemPropertyReader for raw
 * reads and to SystemPropertyParser for typed parsing. Defaults and min/max bounds are passed
 * through unchanged, so range handling is entirely up to the parser.
 */
package coroutines.core.system;

/**
 * System property extensions
 */
public final class SystemPropertyKt {
    public static final String getStringProperty(String key) {
        return SystemPropertyReader.getStringProperty(key);
    }
    
    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        return SystemPropertyParser.getBooleanProperty(key, defaultValue);
    }
    
    /**
     * The bounds are forwarded as given. This method does not check that min is at most max or
     * that defaultValue lies between them.
     */
    public static final int getIntProperty(String key, int defaultValue, int min, int max) {
        return SystemPropertyParser.getIntProperty(key, defaultValue, min, max);
    }
    
    public static final long getLongProperty(String key, long defaultValue, long min, long max) {
        return SystemPropertyParser.getLongProperty(key, defaultValue, min, max);
    }
    
    /**
     * The API level comes from SystemPropertyReader, the same class that serves raw string reads.
     */
    public static final int getApiLevel() {
        return SystemPropertyReader.getApiLevel();
    }

    /**
     * Adds a defaults mask and marker to the long lookup. The parser decides which arguments they
     * replace.
     */
    public static long getLongPropertyWithDefaults(String key, long defaultValue, long min, long max, int defaultsMask, Object marker) {
        return SystemPropertyParser.getLongPropertyWithDefaults(key, defaultValue, min, max, defaultsMask, marker);
    }

    public static int getIntPropertyWithDefaults(String key, int defaultValue, int min, int max, int defaultsMask, Object marker) {
        return SystemPropertyParser.getIntPropertyWithDefaults(key, defaultValue, min, max, defaultsMask, marker);
    }
}
