/*
 * Holds ad-request settings in a ValueSet keyed by integer constants, with one typed getter per
 * setting and a fluent Builder that writes the same keys. A value round-trips only when the
 * setter's put call and the getter use the same key and matching types. For example, setWidth(320)
 * stores an int under 260007, and getWidth reads intValue of 260007. An instance only reads from
 * its ValueSet. To change a setting, start a Builder from an existing instance, overwrite the keys
 * needed and call build to get a new AdSlotParams.
 */
package com.bytedance.sdk.openadsdk.params;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

public class AdSlotParams {
    public AdSlotParams(ValueSet params) {
        // A null set is replaced by ValueSetBuilder.EMPTY, so every getter can use values without
        // a null check.
        this.values = params == null ? ValueSetBuilder.EMPTY : params;
    }

    /**
     * Reads key 2600012, the only seven-digit key here. setAdCount writes the same key, so the two
     * must be changed together.
     */
    public int getAdCount() { return values.intValue(/* key= */ 2600012); }

    public int getWidth() { return values.intValue(/* key= */ 260007); }

    public String getUserId() {
        return values.objectValue(/* key= */ 260014, String.class);
    }

    public int getOrientation() { return values.intValue(/* key= */ 260025); }

    public boolean isMuted() { return values.booleanValue(/* key= */ 260005); }

    public int getBannerType() { return values.intValue(/* key= */ 260006); }

    public String getScene() {
        return values.objectValue(/* key= */ 260021, String.class);
    }

    public boolean isSplash() { return values.booleanValue(/* key= */ 260010); }

    public String getCodeId() {
        return values.objectValue(/* key= */ 260002, String.class);
    }

    /**
     * setAcceptedSizes stores this through putObject rather than a typed put, so reading it back
     * needs the int[].class token.
     */
    public int[] getAcceptedSizes() {
        return values.objectValue(/* key= */ 260017, int[].class);
    }

    public float getExpressWidth() { return values.floatValue(/* key= */ 260008); }

    public float getExpressHeight() { return values.floatValue(/* key= */ 260009); }

    public String getExtra() {
        return values.objectValue(/* key= */ 260024, String.class);
    }

    public String getAppId() {
        return values.objectValue(/* key= */ 260003, String.class);
    }

    public String getAppName() {
        return values.objectValue(/* key= */ 260004, String.class);
    }

    public String getUserData() {
        return values.objectValue(/* key= */ 260019, String.class);
    }

    public int getRewardAmount() { return values.intValue(/* key= */ 260016); }

    /**
     * Reads back the enum object that setLoadType stored through putObject.
     */
    public TTAdLoadType getLoadType() {
        return values.objectValue(
                /* key= */ 260023, TTAdLoadType.class);
    }

    public boolean isBidding() { return values.booleanValue(/* key= */ 260026); }

    public String getMediaExtra() {
        return values.objectValue(/* key= */ 260022, String.class);
    }

    public String getSlotId() {
        return values.objectValue(/* key= */ 260001, String.class);
    }

    public int getDuration() { return values.intValue(/* key= */ 260020); }

    public int getCount() { return values.intValue(/* key= */ 260015); }

    public boolean isSupportDeepLink() { return values.booleanValue(/* key= */ 260011); }

    public String getRewardName() {
        return values.objectValue(/* key= */ 260013, String.class);
    }

    public int getRewardCount() { return values.intValue(/* key= */ 260018); }

    /**
     * Public so that Builder(AdSlotParams) can seed itself from it. Holds either the set passed to
     * the constructor or EMPTY, never null.
     */
    public final ValueSet values;

    /**
     * Each setter writes one key into the shared builder and returns this, so calls can be chained
     * before build.
     */
    public static class Builder {
        /**
         * Starts from an empty builder, so any setting that is never set is absent from the built
         * set.
         */
        public Builder() {
            this.params = ValueSetBuilder.create();
        }

        /**
         * Seeds the builder from an existing instance's values so that setters override only the
         * keys they touch. A null argument throws NullPointerException when params.values is read.
         */
        public Builder(AdSlotParams params) {
            this.params = ValueSetBuilder.wrap(params.values);
        }

        /**
         * Writes key 2600012, which must match the key read by getAdCount.
         */
        public Builder setAdCount(int adCount) {
            this.params.putInt(/* key= */ 2600012, adCount);

            return this;
        }

        public Builder setWidth(int width) {
            this.params.putInt(/* key= */ 260007, width);

            return this;
        }

        public Builder setUserId(String userId) {
            this.params.putString(/* key= */ 260014, userId);

            return this;
        }

        public Builder setOrientation(int orientation) {
            this.params.putInt(/* key= */ 260025, orientation);

            return this;
        }

        public Builder setMuted(boolean muted) {
            this.params.putBoolean(/* key= */ 260005, muted);

            return this;
        }

        public Builder setBannerType(int bannerType) {
            this.params.putInt(/* key= */ 260006, bannerType);

            return this;
        }

        public Builder setScene(String scene) {
            this.params.putString(/* key= */ 260021, scene);

            return this;
        }

        public Builder setSplash(boolean splash) {
            this.params.putBoolean(/* key= */ 260010, splash);

            return this;
        }

        public Builder setCodeId(String code) {
            this.params.putString(/* key= */ 260002, code);

            return this;
        }

        /**
         * Uses putObject because no array-specific put is used here. getAcceptedSizes reads the
         * value with int[].class.
         */
        public Builder setAcceptedSizes(int[] sizes) {
            this.params.putObject(/* key= */ 260017, sizes);

            return this;
        }

        public Builder setExpressWidth(float expressWidth) {
            this.params.putFloat(/* key= */ 260008, expressWidth);

            return this;
        }

        public Builder setExpressHeight(float expressHeight) {
            this.params.putFloat(/* key= */ 260009, expressHeight);

            return this;
        }

        public Builder setExtra(String extra) {
            this.params.putString(/* key= */ 260024, extra);

            return this;
        }

        public Builder setAppId(String appId) {
            this.params.putString(/* key= */ 260003, appId);

            return this;
        }

        public Builder setAppName(String appName) {
            this.params.putString(/* key= */ 260004, appName);

            return this;
        }

        public Builder setUserData(String userData) {
            this.params.putString(/* key= */ 260019, userData);

            return this;
        }

        public Builder setRewardAmount(int amount) {
            this.params.putInt(/* key= */ 260016, amount);

            return this;
        }

        /**
         * The enum is stored as a plain object, and getLoadType reads it back with
         * TTAdLoadType.class.
         */
        public Builder setLoadType(TTAdLoadType type) {
            this.params.putObject(/* key= */ 260023, type);

            return this;
        }

        public Builder setBidding(boolean bidding) {
            this.params.putBoolean(/* key= */ 260026, bidding);

            return this;
        }

        public Builder setMediaExtra(String extra) {
            this.params.putString(/* key= */ 260022, extra);

            return this;
        }

        public Builder setSlotId(String slotId) {
            this.params.putString(/* key= */ 260001, slotId);

            return this;
        }

        public Builder setDuration(int duration) {
            this.params.putInt(/* key= */ 260020, duration);

            return this;
        }

        public Builder setCount(int count) {
            this.params.putInt(/* key= */ 260015, count);

            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            this.params.putBoolean(/* key= */ 260011, support);

            return this;
        }

        public Builder setRewardName(String name) {
            this.params.putString(/* key= */ 260013, name);

            return this;
        }

        public Builder setRewardCount(int rewardCount) {
            this.params.putInt(/* key= */ 260018, rewardCount);

            return this;
        }

        /**
         * Passes the built set to the constructor, which substitutes EMPTY if it receives null.
         */
        public AdSlotParams build() {
            return new AdSlotParams(this.params.build());
        }

        /**
         * Created once per Builder, and every setter writes into it.
         */
        private final ValueSetBuilder params;
    }
}
