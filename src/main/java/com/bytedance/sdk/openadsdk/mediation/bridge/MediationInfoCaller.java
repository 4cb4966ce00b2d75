/*
 * Queries a mediation ad's state over a bridge. Each getter sends a numbered call in the 266001 to
 * 266104 range and returns the reply typed as the requested class. Two getters wrap a returned
 * bridge in a proxy object.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.proxy.AdStringProxy;
import com.bytedance.sdk.openadsdk.mediation.ad.proxy.AdViewProxy;

import java.util.Map;

public class MediationInfoCaller {

    private final Bridge bridge;

    public MediationInfoCaller(Bridge bridge) {
        // Null is replaced by ValueSetBuilder.BRIDGE, so every getter can call without checking.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public boolean isTestMode() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        // A primitive class is passed as the return type, and the boxed reply is unboxed on
        // return.
        return bridge.call(266002, builder.build(), boolean.class);
    }

    public boolean isInitSuccess() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266001, builder.build(), boolean.class);
    }

    public String getDescription() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266103, builder.build(), String.class);
    }

    public boolean isPlayable() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266009, builder.build(), boolean.class);

    }

    public boolean isCached() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266007, builder.build(), boolean.class);
    }

    public String getCreativeId() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266008, builder.build(), String.class);
    }

    public float getPrice() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266011, builder.build(), float.class);
    }

    public float getFloorPrice() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266004, builder.build(), float.class);
    }

    public AdViewProxy getAdapter() {
        // Passes null rather than an empty set as arguments. A null reply gives null instead of a
        // proxy around nothing.
        Bridge res = bridge.call(266101, null, Bridge.class);
        return res != null ? new AdViewProxy(res) : null;
    }

    public float getEcpm() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266010, builder.build(), float.class);
    }

    public boolean hasReward() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266005, builder.build(), boolean.class);
    }

    public Map<String, Object> getExtraInfo() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        // Because the raw Map class is passed, the reply's key and value types are not checked
        // here.
        return bridge.call(266006, builder.build(), Map.class);
    }

    public boolean isLoaded() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266003, builder.build(), boolean.class);
    }

    public AdStringProxy getMediationSlot() {
        // Same pattern as getAdapter, using code 266102 and an AdStringProxy.
        Bridge res = bridge.call(266102, null, Bridge.class);
        return res != null ? new AdStringProxy(res) : null;
    }

    public int getErrorCode() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(266104, builder.build(), int.class);
    }
}
