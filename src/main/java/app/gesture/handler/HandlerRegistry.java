package app.gesture.handler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide map of descriptors by name. Later registrations replace same-named ones, and null
 * entries are skipped.
 */
public class HandlerRegistry {
    private static Map<String, HandlerDescriptor> handlers = new HashMap<>();

    // The built-in slide, tap and timer handlers come first, so that later ones may replace them.
    static {
        registerHandlers(new DefaultHandlerProvider().getHandlers());
    }

    public static HandlerDescriptor getHandler(String name) {
        return handlers.get(name);
    }

    public static void registerHandlers(List<HandlerDescriptor> hds) {
        if (hds != null && hds.size() > 0) {
            for (HandlerDescriptor h : hds) {
                if (h != null) {
                    handlers.put(h.getName(), h);
                }
            }
        }
    }
}
