/*
 * Sends draw-feed click events through a Bridge as empty value sets with codes 171101 and 171102,
 * which DrawVideoListenerBridge routes to onClick and onClickRetry.
 */
package com.bytedance.sdk.openadsdk.drawfeed.call;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class DrawFeedAdCaller {

    private final Bridge bridge;

    public DrawFeedAdCaller(Bridge bridge) {
        // Falls back to the shared default bridge when none is given
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendClick() {
        // Capacity is zero because these events carry no arguments, and DrawVideoListenerBridge
        // reads only the code for them.
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(171101, builder.build(), Void.class);
    }

    public void sendClickRetry() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(171102, builder.build(), Void.class);
    }
}
