// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the frame layout
// that shows a container component.
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

public class UGFrameLayout extends FrameLayout {
    private I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii component;

    public UGFrameLayout(Context context) {
        super(context);
    }

    /** Binds the component this layout shows. */
    public void IL1Iii(I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii component) {
        this.component = component;
    }
}
