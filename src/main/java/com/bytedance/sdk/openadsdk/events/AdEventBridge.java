/*
 * Turns ad status reports and lists of image ad items into ValueSet payloads and forwards each one
 * as a call on a single Bridge. Each report kind has its own fixed integer id, and arguments go
 * into positional slots starting at 0.
 */
package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.ImageAdBridge;

import java.util.List;

public class AdEventBridge {

    private final Bridge bridge;

    public AdEventBridge(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.BRIDGE, so the report methods can call
        // bridge without checking for null.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void reportStatus(int code, String message) {
        ValueSet values = ValueSetBuilder.withCapacity(2)
                .putInt(0, code)
                .putString(1, message)
                .build();
        bridge.call(172101, values, Void.class);
    }

    /**
     * @param ads ImageAdBridge's object list
     */
    public void reportItems(List<ImageAdBridge> ads) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, ads)
                .build();
        bridge.call(172102, values, Void.class);
    }
}
