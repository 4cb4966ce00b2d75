/*
 * Reports pause, start, status and close events for an ad item by packing the arguments into a new
 * ValueSet and calling the stored Bridge with a fixed id per event. The receiver reads the item
 * from slot 0, or the code and message from slots 0 and 1.
 */
package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.model.bridge.data.AdItemBridge;

public class AdItemEventBridge {

    private final Bridge bridge;

    public AdItemEventBridge(Bridge bridge) {
        // If null is passed, the shared ValueSetBuilder.BRIDGE is used, so every report method can
        // call bridge directly.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void reportPause(AdItemBridge item) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, item)
                .build();
        bridge.call(124103, values, Void.class);
    }

    public void reportStatus(int code, String message) {
        ValueSet values = ValueSetBuilder.withCapacity(2)
                .putInt(0, code)
                .putString(1, message)
                .build();
        bridge.call(124101, values, Void.class);
    }

    public void reportStart(AdItemBridge item) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, item)
                .build();
        bridge.call(124102, values, Void.class);
    }

    public void reportClose() {
        // Close carries no arguments, so the set is built with capacity 0 and only the id tells
        // the receiver which event arrived.
        ValueSet values = ValueSetBuilder.withCapacity(0)
                .build();
        bridge.call(124104, values, Void.class);
    }

}
