/*
 * Fetches four text fields of an ad from a Bridge, each with an empty argument set and a String
 * return. The ids are 267001 for source, 267002 for title, 267003 for description and 267004 for
 * icon URL, so the order of declarations here does not follow the numbering.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.proxy;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdStringProxy {

    private final Bridge bridge;

    public AdStringProxy(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public String getAdTitle() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        // Returns whatever the bridge yields, including null, with no default substituted.
        return bridge.call(267002, valueSetBuilder.build(), String.class);
    }


    public String getAdSource() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(267001, valueSetBuilder.build(), String.class);
    }

    public String getIconUrl() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(267004, valueSetBuilder.build(), String.class);
    }

    public String getDescription() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(267003, valueSetBuilder.build(), String.class);
    }

}
