/*
 * Reports an ad as shown by sending id 270012 with an empty argument set over a Bridge, and uses
 * ValueSetBuilder.BRIDGE when constructed with null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.proxy;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdTrackProxy {

    private final Bridge bridge;

    public AdTrackProxy(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void notifyShown() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(270012, valueSetBuilder.build(), Void.class);
    }

}
