/*
 * Receives rewarded-video events as numbered bridge calls and forwards each to a
 * RewardAdInteractionListener, decoding slot arguments for reward verification and reward arrival.
 * When the listener is set, every code, known or unknown, then reaches the overridable onCall
 * hook. Calls always return null, and values() returns an empty set.
 */
package com.bytedance.sdk.openadsdk.reward.handler;

import app.valueset.builder.ValueSetBuilder;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardInteractionHandler implements Bridge {

    private ValueSet valueSet;

    private final TTRewardVideoAd.RewardAdInteractionListener listener;

    public RewardInteractionHandler(TTRewardVideoAd.RewardAdInteractionListener listener) {
        this.listener = listener;
        valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int type, ValueSet value, Class<T> returnType) {

        // A null listener short-circuits everything, including onCall.
        if (listener == null) {
            return null;
        }

        switch (type) {
            case 121101: // onAdShow
                listener.onAdShow();
                break;
            case 121102: // onAdVideoBarClick
                listener.onAdVideoBarClick();
                break;
            case 121103: // onAdClose
                listener.onAdClose();
                break;
            case 121104: // onVideoComplete
                listener.onVideoComplete();
                break;
            case 121105: // onVideoError
                listener.onVideoError();
                break;
            case 121106: // onRewardVerify
                // Slots are 0 success, 1 reward type, 2 name, 3 amount and 4 error message, as
                // packed by RewardAdCaller.sendRewardVerify.
                boolean success = value.booleanValue(0);
                int rewardType = value.intValue(1);
                String rewardName = value.objectValue(2, String.class);
                int rewardAmount = value.intValue(3);
                String errorMsg = value.objectValue(4, String.class);

                listener.onRewardVerify(success, rewardType, rewardName, rewardAmount, errorMsg);
                break;
            case 121107: // onRewardArrived
                // Slots follow RewardAdCaller.sendRewardArrived: the success flag, the reward
                // type, then the Bundle.
                boolean playComplete = value.booleanValue(0);
                int rwType = value.intValue(1);
                Bundle rewardBundle = value.objectValue(2, Bundle.class);
                listener.onRewardArrived(playComplete, rwType, rewardBundle);

                break;
            case 121108: // onSkippedVideo
                listener.onSkippedVideo();
                break;
            default:
                break;
        }
        // Runs after the listener for every type, so subclasses see both handled and unknown
        // codes.
        onCall(type, value, returnType);
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    /**
     * No-op hook for subclasses.
     */
    protected void onCall(int type, ValueSet value, Class cls) {

    }
}
