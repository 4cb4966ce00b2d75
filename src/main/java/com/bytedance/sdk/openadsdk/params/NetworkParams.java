/*
 * Typed view of network-level settings held in a ValueSet under 2621xx keys, plus a Builder that
 * writes most of those keys. Getters for nested entries (price limits and init config) read a
 * ValueSet and wrap it, returning null when none is stored. PriceParams is stored as its raw
 * values set, so Builder.setPriceParams and getPriceParams round-trip through that set.
 * getInitConfig and getCustomInfo have no matching setter in Builder, so sets made by Builder
 * never carry those keys.
 */
package com.bytedance.sdk.openadsdk.params;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public class NetworkParams {
    public final ValueSet values;

    public NetworkParams(ValueSet values) {
        // Null becomes ValueSetBuilder.EMPTY, so every getter can use values directly.
        this.values = values == null ? ValueSetBuilder.EMPTY : values;
    }

    public boolean isAllowSkip() { return values.booleanValue(/* key= */ 262103); }

    public boolean isEnabledAuto() { return values.booleanValue(/* key= */ 262101); }

    public com.bytedance.sdk.openadsdk.mediation.init.config.bridge.params.MediationNetworkInitParams getInitConfig() {
        // The local values shadows the field, so the field has to be reached through this.values.
        ValueSet values = this.values.objectValue(/* key= */ 262113, ValueSet.class);
        return values != null ? new com.bytedance.sdk.openadsdk.mediation.init.config.bridge.params.MediationNetworkInitParams(values) : null;
    }

    public String getCreativeId() {
        return values.objectValue(/* key= */ 262105, String.class);
    }

    public boolean isShowCloseButton() { return values.booleanValue(/* key= */ 262111); }

    public PriceParams getPriceParams() {
        // A stored entry is read as a ValueSet and wrapped in a new PriceParams on each call, so
        // two calls return distinct wrapper objects.
        ValueSet values = this.values.objectValue(/* key= */ 262102, ValueSet.class);
        return values != null ? new PriceParams(values) : null;
    }

    public String getSourceTag() {
        return values.objectValue(/* key= */ 262112, String.class);
    }

    public boolean isPreload() { return values.booleanValue(/* key= */ 262106); }

    public String getBackupKey() {
        return values.objectValue(/* key= */ 262107, String.class);
    }

    public String getBidToken() {
        return values.objectValue(/* key= */ 262109, String.class);
    }

    public boolean isSkipSplash() { return values.booleanValue(/* key= */ 262108); }

    public boolean isRetry() { return values.booleanValue(/* key= */ 262110); }

    public boolean isCacheOnly() { return values.booleanValue(/* key= */ 262104); }

    /**
     * Reading with the raw Map.class gives an unchecked conversion to Map<String, Object>.
     */
    public Map<String, Object> getCustomInfo() {
        return values.objectValue(
                /* key= */ 262119, Map.class);
    }

    /**
     * Each Builder gets its own empty ValueSetBuilder, and each setter writes one key and returns
     * this for chaining.
     */
    public static class Builder {
        public Builder setBackupKey(String backupKey) {
            this.params.putString(/* key= */ 262107, backupKey);

            return this;
        }

        public Builder setAllowSkip(boolean allowSkip) {
            this.params.putBoolean(/* key= */ 262103, allowSkip);

            return this;
        }

        public Builder setCreativeId(String creativeId) {
            this.params.putString(/* key= */ 262105, creativeId);

            return this;
        }

        public Builder setEnabledAuto(boolean enabledAuto) {
            this.params.putBoolean(/* key= */ 262101, enabledAuto);

            return this;
        }

        public Builder setPriceParams(PriceParams priceParams) {
            // Stores the PriceParams' underlying ValueSet, not the wrapper, because getPriceParams
            // reads this key back as a ValueSet. A null argument passes null to putObject.
            this.params.putObject(/* key= */ 262102, priceParams != null ? priceParams.values : null);

            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            this.params.putBoolean(/* key= */ 262111, showCloseButton);

            return this;
        }

        public Builder setSourceTag(String sourceTag) {
            this.params.putString(/* key= */ 262112, sourceTag);

            return this;
        }

        public Builder setPreload(boolean preload) {
            this.params.putBoolean(/* key= */ 262106, preload);

            return this;
        }

        public Builder setSkipSplash(boolean skipSplash) {
            this.params.putBoolean(/* key= */ 262108, skipSplash);

            return this;
        }

        public Builder setRetry(boolean retry) {
            this.params.putBoolean(/* key= */ 262110, retry);

            return this;
        }

        public Builder setBidToken(String bidToken) {
            this.params.putString(/* key= */ 262109, bidToken);

            return this;
        }

        public Builder setCacheOnly(boolean cacheOnly) {
            this.params.putBoolean(/* key= */ 262104, cacheOnly);

            return this;
        }

        /**
         * Wraps the built set in a new NetworkParams, and any nested price entry comes back
         * through getPriceParams as a fresh PriceParams.
         */
        public NetworkParams build() {
            return new NetworkParams(this.params.build());
        }

        private final ValueSetBuilder params = ValueSetBuilder.create();
    }
}
