/*
 * Names a handler and builds its component; this base createHandler returns null, so subclasses
 * override it.
 */
package app.gesture.handler;

import android.content.Context;

import app.widget.action.layout.BaseComponent;

public class HandlerDescriptor {
    private String name;

    public BaseComponent createHandler(Context context) {
        return null;
    }

    public HandlerDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
