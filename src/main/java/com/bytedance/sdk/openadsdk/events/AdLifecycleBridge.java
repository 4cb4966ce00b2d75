/*
 * Forwards lifecycle reports for an ad to a Bridge. Pause and start send an AdBridge, end sends a
 * PageBridge, and transition sends both. Each method builds a fresh ValueSet with one slot per
 * argument and a fixed id, so the receiver must read the slots in the order they are put here.
 */
package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.model.bridge.data.AdBridge;
import com.bytedance.sdk.openadsdk.model.bridge.data.PageBridge;

public class AdLifecycleBridge {

    private final Bridge bridge;

    public AdLifecycleBridge(Bridge bridge) {
        // A null argument falls back to ValueSetBuilder.BRIDGE, so bridge is never null after
        // construction.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void reportPause(AdBridge ad) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, ad)
                .build();
        bridge.call(114104, values, Void.class);
    }

    public void reportStart(AdBridge ad) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, ad)
                .build();
        bridge.call(114102, values, Void.class);
    }

    public void reportEnd(PageBridge reason) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, reason)
                .build();
        bridge.call(114103, values, Void.class);
    }

    /**
     * @param source source
     * @param target target
     */
    public void reportTransition(AdBridge source, PageBridge target) {
        // The source ad goes in slot 0 and the target page in slot 1; putting them the other way
        // round would reverse the order the receiver reads them in.
        ValueSet values = ValueSetBuilder.withCapacity(2)
                .putObject(0, source)
                .putObject(1, target)
                .build();
        bridge.call(114105, values, Void.class);
    }
}
