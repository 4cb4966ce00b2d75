// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the base of a
// component, with its context, view, id, render context and parent.
package com.bytedance.adsdk.ugeno.component;

import com.bytedance.adsdk.ugeno.UGenContext;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class UGenComponent {
    protected final Context a_4;
    public View m_3;
    protected final UGenContext dx = new UGenContext();
    public UGenComponent parent;
    protected String id;

    /** Creates the component's view through u(). */
    public UGenComponent(Context context) {
        a_4 = context;
        m_3 = u();
    }

    /** Creates the view. */
    public View u() {
        return new View(a_4);
    }

    /** Applies the attributes to the view. */
    public void ip() {
    }

    /** Sets an attribute. */
    public void ad(String name, String value) {
        if ("id".equals(name)) {
            id = value;
        }
    }

    /** The component with this id in this component's subtree, or null. */
    public UGenComponent u(String id) {
        return TextUtils.equals(this.id, id) ? this : null;
    }

    /** Sets the view's visibility. */
    public void a(int visibility) {
        m_3.setVisibility(visibility);
    }

    /** The root of the component's tree. */
    public UGenComponent a(UGenComponent component) {
        while (component.parent != null) {
            component = component.parent;
        }
        return component;
    }
}
