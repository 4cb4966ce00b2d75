/*
 * Read-only typed view over a mediation ValueSet, with getters keyed by integers in the 261xxx
 * range. Nested entries stored as ValueSets are returned wrapped in their own view classes, or as
 * null when the key yields no ValueSet. Instances come only from a ValueSet handed to the
 * constructor, since no builder is defined here.
 */
package com.bytedance.sdk.openadsdk.params;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public class MediationParams {
    public MediationParams(ValueSet values) {
        // Null becomes ValueSetBuilder.EMPTY, so the getters never dereference null.
        this.values = values == null ? ValueSetBuilder.EMPTY : values;
    }

    public String getSubtitle() {
        return values.objectValue(/* key= */ 261002, String.class);
    }

    public String getName() {
        return values.objectValue(/* key= */ 261001, String.class);
    }

    public com.bytedance.sdk.openadsdk.mediation.init.config.bridge.params.MediationInitParams getExtraParams() {
        // The local values shadows the field, so the field has to be reached through this.values.
        ValueSet values = this.values.objectValue(/* key= */ 261016, ValueSet.class);
        // Returns null rather than an empty wrapper when objectValue gives no ValueSet, unlike the
        // constructor, which substitutes EMPTY.
        return values != null ? new com.bytedance.sdk.openadsdk.mediation.init.config.bridge.params.MediationInitParams(values) : null;
    }

    public int[] getPriceList() {
        return values.objectValue(/* key= */ 261009, int[].class);
    }

    /**
     * Reading with the raw Map.class gives an unchecked conversion to Map<String, Object>, and the
     * entry types are not checked here.
     */
    public Map<String, Object> getExtraMap() {
        return values.objectValue(/* key= */ 261018, Map.class);
    }

    public boolean isEnabled() {
        return values.booleanValue(/* key= */ 261007);
    }

    public boolean isDebug() {
        return values.booleanValue(/* key= */ 261008);
    }

    public int getRetryCount() {
        return values.intValue(/* key= */ 261013);
    }

    public String getPlacement() {
        return values.objectValue(/* key= */ 261004, String.class);
    }

    public boolean isAutoLoad() {
        return values.booleanValue(/* key= */ 261011);
    }

    /**
     * Follows the same pattern as getExtraParams: it wraps a stored ValueSet in a new
     * NetworkParams or returns null.
     */
    public NetworkParams getNetworkParams() {
        ValueSet values = this.values.objectValue(/* key= */ 261012, ValueSet.class);
        return values != null ? new NetworkParams(values) : null;
    }

    public String getPlatformName() {
        return values.objectValue(/* key= */ 261005, String.class);
    }

    public int getTimeout() {
        return values.intValue(/* key= */ 261006);
    }

    public boolean isTest() {
        return values.booleanValue(/* key= */ 261003);
    }

    public int getPriority() {
        return values.intValue(/* key= */ 261014);
    }

    public boolean isEnabledCache() {
        return values.booleanValue(/* key= */ 261017);
    }

    public final ValueSet values;

}
