/*
 * Implements the feed ad's custom video callbacks by forwarding each one through a Bridge.
 * getVideoUrl is the only method that returns data, asking the bridge for a String, while the
 * others report a playback event with a Void return type. Arguments go into a ValueSet by
 * position, play times as longs and error codes as ints, and each callback has its own id.
 */
package com.bytedance.sdk.openadsdk.feed.video;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Description: Forwards TTFeedAd.CustomizeVideo calls through a Bridge.
 */
public class CustomizeVideoBridge implements TTFeedAd.CustomizeVideo {

    private final Bridge bridge;

    public CustomizeVideoBridge(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.BRIDGE, so every callback can call bridge
        // directly.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    @Override
    public String getVideoUrl() {
        ValueSet values = ValueSetBuilder.withCapacity(0)
                .build();
        // The URL is whatever the bridge returns for this id typed as String; if the bridge is an
        // AbstractBridge subclass this is null, because its call returns null for every id.
        return bridge.call(162101, values, String.class);
    }

    @Override
    public void reportVideoAutoStart() {
        ValueSet values = ValueSetBuilder.withCapacity(0)
                .build();
        bridge.call(162107, values, Void.class);
    }

    @Override
    public void reportVideoBreak(long currentPlayTime) {
        // The play time is the only argument and goes in slot 0 as a long; continue and pause use
        // the same layout with different ids.
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putLong(0, currentPlayTime)
                .build();
        bridge.call(162106, values, Void.class);
    }

    @Override
    public void reportVideoContinue(long currentPlayTime) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putLong(0, currentPlayTime)
                .build();
        bridge.call(162104, values, Void.class);
    }

    @Override
    public void reportVideoError(long currentPlayTime, int errorCode, int extraCode) {
        // Play time goes in slot 0 as a long, then the error code in slot 1 and the extra code in
        // slot 2; for example, reportVideoError(1500, 3, 7) sends slots 0=1500L, 1=3, 2=7.
        ValueSet values = ValueSetBuilder.withCapacity(3)
                .putLong(0, currentPlayTime)
                .putInt(1, errorCode)
                .putInt(2, extraCode)
                .build();
        bridge.call(162109, values, Void.class);
    }

    @Override
    public void reportVideoFinish() {
        ValueSet values = ValueSetBuilder.withCapacity(0)
                .build();
        bridge.call(162105, values, Void.class);
    }

    @Override
    public void reportVideoPause(long currentPlayTime) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putLong(0, currentPlayTime)
                .build();
        bridge.call(162103, values, Void.class);
    }

    @Override
    public void reportVideoStart() {
        ValueSet values = ValueSetBuilder.withCapacity(0)
                .build();
        bridge.call(162102, values, Void.class);
    }

    @Override
    public void reportVideoStartError(int errorCode, int extraCode) {
        // With no play time, the two codes shift down to slots 0 and 1, unlike reportVideoError
        // where they sit at 1 and 2.
        ValueSet values = ValueSetBuilder.withCapacity(2)
                .putInt(0, errorCode)
                .putInt(1, extraCode)
                .build();
        bridge.call(162108, values, Void.class);
    }
}
