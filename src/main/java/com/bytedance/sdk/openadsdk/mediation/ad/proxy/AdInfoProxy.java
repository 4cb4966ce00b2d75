/*
 * Reads thirteen integer facts about an ad from a Bridge. Each getter sends its own id, from
 * 271021 to 271033, with an empty argument set. These ids match the ones AdInfoBridge dispatches,
 * so a proxy over an AdInfoBridge reaches the matching abstract getter.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.proxy;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdInfoProxy {

    private final Bridge bridge;

    public AdInfoProxy(Bridge bridge) {
        // Falls back to ValueSetBuilder.BRIDGE when given null, so the field is never null.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public int getAdId() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        // The reply is unboxed from Integer to int, so a bridge that returns null for an id makes
        // this throw NullPointerException. The same holds for every getter below.
        return bridge.call(271021, valueSetBuilder.build(), int.class);
    }

    public int getAdType() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271022, valueSetBuilder.build(), int.class);
    }

    public int getAdWidth() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271023, valueSetBuilder.build(), int.class);
    }

    public int getAdHeight() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271024, valueSetBuilder.build(), int.class);
    }

    /**
     * Order uses 271026 and status uses 271025, although the methods appear in the reverse order.
     * The id, not the position, selects the value.
     */
    public int getAdOrder() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271026, valueSetBuilder.build(), int.class);
    }

    public int getAdStatus() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271025, valueSetBuilder.build(), int.class);
    }

    public int getAdFlags() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271027, valueSetBuilder.build(), int.class);
    }

    public int getAdScore() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271028, valueSetBuilder.build(), int.class);
    }

    public int getAdLevel() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271029, valueSetBuilder.build(), int.class);
    }

    public int getAdRank() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271030, valueSetBuilder.build(), int.class);
    }

    public int getAdGroup() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271031, valueSetBuilder.build(), int.class);
    }

    public int getAdCount() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271032, valueSetBuilder.build(), int.class);
    }

    public int getAdSlot() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271033, valueSetBuilder.build(), int.class);
    }

}
