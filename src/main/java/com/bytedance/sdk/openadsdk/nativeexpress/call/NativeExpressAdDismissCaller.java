package com.bytedance.sdk.openadsdk.nativeexpress.call;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Holds its own copy of the bridge because the parent's field is private. Only the dismiss-aware
 * listener bridge handles 151105.
 */
public class NativeExpressAdDismissCaller extends NativeExpressAdCaller {

    private final Bridge bridge2;

    public NativeExpressAdDismissCaller(Bridge bridge) {
        super(bridge);
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge2 = bridge;
    }

    public void sendAdDismiss() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge2.call(151105, builder.build(), Void.class);
    }
}
