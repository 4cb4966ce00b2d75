// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the base of a
// component, with its context, view, id, render context and parent.
package com.bytedance.adsdk.ugeno.component;

import com.bytedance.adsdk.ugeno.UGenContext;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class UGenComponent {
    protected final Context context;
    public View view;
    protected final UGenContext ugenContext = new UGenContext();
    public UGenComponent parent;
    protected String id;

    /** Creates the component's view through createView(). */
    public UGenComponent(Context context) {
        this.context = context;
        view = createView();
    }

    /** Creates the view. */
    public View createView() {
        return new View(context);
    }

    /** Applies the attributes to the view. */
    public void applyAttributes() {
    }

    /** Sets an attribute. */
    public void setAttribute(String name, String value) {
        if ("id".equals(name)) {
            id = value;
        }
    }

    /** The component with this id in this component's subtree, or null. */
    public UGenComponent findById(String id) {
        return TextUtils.equals(this.id, id) ? this : null;
    }

    /** Sets the view's visibility. */
    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /** The root of the component's tree. */
    public UGenComponent findRoot(UGenComponent component) {
        while (component.parent != null) {
            component = component.parent;
        }
        return component;
    }
}
