/*
 * Relays show events (start, pause, status and close) for an AdShowBridge item through a Bridge.
 * The methods share no state beyond the bridge. Each builds its own ValueSet, places its arguments
 * by index and sends it under an id unique to that event, returning nothing to the caller.
 */
package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.AdShowBridge;

public class AdShowEventBridge {

    private final Bridge bridge;

    public AdShowEventBridge(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.BRIDGE at construction time.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    /**
     * @param item AdShowBridge's object
     */
    public void reportPause(AdShowBridge item) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, item)
                .build();
        bridge.call(132103, values, Void.class);
    }

    /**
     * @param code Status code.
     * @param message Status message.
     */
    public void reportStatus(int code, String message) {
        // The int code sits in slot 0 and the message string in slot 1, the same layout the other
        // event bridges use for status reports.
        ValueSet values = ValueSetBuilder.withCapacity(2)
                .putInt(0, code)
                .putString(1, message)
                .build();
        bridge.call(132101, values, Void.class);
    }


    /**
     * @param item AdShowBridge's object
     */
    public void reportStart(AdShowBridge item) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, item)
                .build();
        bridge.call(132102, values, Void.class);
    }

    public void reportClose() {
        // No arguments are sent for close, so an empty set of capacity 0 goes with the id.
        ValueSet values = ValueSetBuilder.withCapacity(0)
                .build();
        bridge.call(132104, values, Void.class);
    }

}
