/*
 * Sends dislike dialog events to a bridge as numbered calls with no return value: 244101 for show,
 * 244102 for a selected option and 244103 for cancel. DislikeHandler decodes these same codes and
 * slot layouts on the receiving side.
 */
package com.bytedance.sdk.openadsdk.dislike.caller;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class DislikeCaller {

    private final Bridge bridge;

    public DislikeCaller(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.BRIDGE, so the send methods never need a
        // null check.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void sendCancel() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(244103, valueBuilder.build(), Void.class);
    }

    public void sendShow() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(244101, valueBuilder.build(), Void.class);
    }

    public void sendSelected(int position, String value, boolean enforce) {
        // Slot order is 0 position, 1 value, 2 enforce, which matches the reads in DislikeHandler.
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(3);
        valueBuilder.putInt(0, position);
        valueBuilder.putString(1, value);
        valueBuilder.putBoolean(2, enforce);
        bridge.call(244102, valueBuilder.build(), Void.class);
    }
}
