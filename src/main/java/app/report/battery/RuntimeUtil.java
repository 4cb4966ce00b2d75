package app.report.battery;

import java.util.LinkedHashMap;
import java.util.Map;

final class RuntimeUtil {

    private RuntimeUtil() {
    }

    /** The VM's memory in bytes and its processor count, at the moment of the call. */
    static Map<String, Long> runtimeInfo() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, Long> info = new LinkedHashMap<>();
        info.put("max_memory", runtime.maxMemory());
        info.put("total_memory", runtime.totalMemory());
        info.put("free_memory", runtime.freeMemory());
        info.put("processors", (long) runtime.availableProcessors());
        return info;
    }
}
