/*
 * Supplies the built-in handler descriptors, each an anonymous subclass building the component for
 * its name: "slide" makes a SwipeGesture, "tap" a TapGesture and "timer" a TimedTrigger.
 * HandlerRegistry registers this list in its static block, so a descriptor later registered under
 * the same name replaces one of these.
 */
package app.gesture.handler;

import android.content.Context;

import app.widget.action.layout.BaseComponent;
import app.widget.action.layout.SwipeGesture;
import app.widget.action.layout.TapGesture;
import app.widget.action.layout.TimedTrigger;

import java.util.ArrayList;
import java.util.List;

public class DefaultHandlerProvider implements HandlerProvider {
    @Override
    public List<HandlerDescriptor> getHandlers() {
        // A new list is built on each call, so the caller owns it.
        List<HandlerDescriptor> handlers = new ArrayList<>();
        // Each createHandler call returns a new component bound to the given context.
        handlers.add(new HandlerDescriptor("slide") {
            @Override
            public BaseComponent createHandler(Context context) {
                return new SwipeGesture(context);
            }
        });
        handlers.add(new HandlerDescriptor("tap") {
            @Override
            public BaseComponent createHandler(Context context) {
                return new TapGesture(context);
            }
        });
        handlers.add(new HandlerDescriptor("timer") {
            @Override
            public BaseComponent createHandler(Context context) {
                return new TimedTrigger(context);
            }
        });
        return handlers;
    }
}
