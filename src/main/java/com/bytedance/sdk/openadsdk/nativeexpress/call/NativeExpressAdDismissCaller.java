/*
 * Adds a dismiss event, code 151105, to the native express sender;
 * NativeExpressAdDismissListenerBridge routes that code to onAdDismiss.
 */
package com.bytedance.sdk.openadsdk.nativeexpress.call;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class NativeExpressAdDismissCaller extends NativeExpressAdCaller {

    /**
     * The parent's field is private, so this copy, set with the same fallback, lets sendAdDismiss
     * reach the same bridge as the inherited senders.
     */
    private final Bridge bridge;

    public NativeExpressAdDismissCaller(Bridge bridge) {
        super(bridge);
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendAdDismiss() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(151105, builder.build(), Void.class);
    }
}
