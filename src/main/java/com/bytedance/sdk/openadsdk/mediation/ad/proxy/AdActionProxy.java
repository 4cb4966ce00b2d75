/*
 * Sends three commands over a Bridge, each as one call with a freshly built argument set and a
 * Void return. Id 268015 refreshes, 268014 dismisses, and 268013 reports with the int type in slot
 * 0 and the reason string in slot 1.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.proxy;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdActionProxy {

    private final Bridge bridge;

    public AdActionProxy(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.BRIDGE, so the field is never null.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void refresh() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(268015, valueSetBuilder.build(), Void.class);
    }

    public void dismiss() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(268014, valueSetBuilder.build(), Void.class);
    }

    public void report(int type, String reason) {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(2);
        valueSetBuilder.putInt(0, type);
        valueSetBuilder.putString(1, reason);
        bridge.call(268013, valueSetBuilder.build(), Void.class);
    }

}
