// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the frame layout
// that shows a container component.
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.component.UGenComponent;

public class UGFrameLayout extends FrameLayout {
    private UGenComponent component;

    public UGFrameLayout(Context context) {
        super(context);
    }

    /** Binds the component this layout shows. */
    public void bindComponent(UGenComponent component) {
        this.component = component;
    }
}
