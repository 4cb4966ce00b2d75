/*
 * Supplies handler descriptors to be registered under their names.
 */
package app.gesture.handler;

import java.util.List;

public interface HandlerProvider {
    List<HandlerDescriptor> getHandlers();
}
