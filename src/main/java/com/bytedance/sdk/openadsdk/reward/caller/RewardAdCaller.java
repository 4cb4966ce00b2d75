/*
 * Sends rewarded-video events to a bridge, one numbered call each in the 121101 to 121108 range,
 * with no return value. RewardInteractionHandler decodes these same codes and slot layouts into
 * listener callbacks. Six events carry no arguments; reward verification and reward arrival pack
 * their values into positional slots.
 */
package com.bytedance.sdk.openadsdk.reward.caller;

import app.valueset.builder.ValueSetBuilder;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;

public class RewardAdCaller {

    private final Bridge bridge;

    public RewardAdCaller(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.BRIDGE.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void sendVideoBarClick() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(121102, valueBuilder.build(), Void.class);
    }

    public void sendAdShow() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(121101, valueBuilder.build(), Void.class);
    }

    public void sendVideoComplete() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(121104, valueBuilder.build(), Void.class);
    }

    public void sendVideoError() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(121105, valueBuilder.build(), Void.class);
    }

    public void sendSkippedVideo() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(121108, valueBuilder.build(), Void.class);
    }

    public void sendAdClose() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(121103, valueBuilder.build(), Void.class);
    }

    public void sendRewardVerify(boolean success, int rewardType, String rewardName, int rewardAmount, String errorMsg) {
        // Slots 0 to 4 hold success, reward type, name, amount and error message, matching the
        // reads for 121106 in RewardInteractionHandler.
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(5);
        valueBuilder.putBoolean(0, success);
        valueBuilder.putInt(1, rewardType);
        valueBuilder.putString(2, rewardName);
        valueBuilder.putInt(3, rewardAmount);
        valueBuilder.putString(4, errorMsg);
        bridge.call(121106, valueBuilder.build(), Void.class);
    }

    public void sendRewardArrived(boolean success, int rewardType, Bundle extra) {
        // The Bundle goes in slot 2 as an object, after the success flag and the reward type.
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(3);
        valueBuilder.putBoolean(0, success);
        valueBuilder.putInt(1, rewardType);
        valueBuilder.putObject(2, extra);
        bridge.call(121107, valueBuilder.build(), Void.class);
    }
}
