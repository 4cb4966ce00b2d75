/*
 * Packs status reports and lists of MetricsBridge objects into ValueSets and sends them through
 * one Bridge. Each method has a distinct id, and the list travels whole in slot 0.
 */
package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.MetricsBridge;

import java.util.List;

public class MetricsEventBridge {

    private final Bridge bridge;

    public MetricsEventBridge(Bridge bridge) {
        // When null is given, ValueSetBuilder.BRIDGE is used instead, so calls need no null check.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void reportStatus(int code, String message) {
        ValueSet values = ValueSetBuilder.withCapacity(2)
                .putInt(0, code)
                .putString(1, message)
                .build();
        bridge.call(164101, values, Void.class);
    }

    /**
     * @param items List of MetricsBridge's object.
     */
    public void reportItems(List<MetricsBridge> items) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, items)
                .build();
        bridge.call(164102, values, Void.class);
    }
}
