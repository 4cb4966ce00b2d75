/*
 * Issues render commands over a Bridge. renderView packs a View, a String tag and an int into
 * slots 0 to 2 under id 142102, while hide and release send empty argument sets under 142103 and
 * 142104. All three expect a Void reply.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.proxy;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.nativead.call.ExpressRenderCaller;

public class AdRenderProxy extends ExpressRenderCaller {

    private final Bridge bridge;

    public AdRenderProxy(Bridge bridge) {
        // The superclass receives the argument exactly as passed, which may be null. Only this
        // class's own field swaps in ValueSetBuilder.BRIDGE.
        super(bridge);
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void renderView(View view, String tag, int activity) {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(3);
        valueSetBuilder.putObject(0, view);
        valueSetBuilder.putString(1, tag);
        valueSetBuilder.putInt(2, activity);
        bridge.call(142102, valueSetBuilder.build(), Void.class);
    }


    public void hide() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(142103, valueSetBuilder.build(), Void.class);
    }

    public void release() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(142104, valueSetBuilder.build(), Void.class);
    }

}
