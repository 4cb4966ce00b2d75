/*
 * Packs the Bundle from the play-again controller callback into slot 0 of a ValueSet and sends it
 * under id 123101, which AbstractBridge.call recognizes and routes to handleConditionReturn before
 * dispatch.
 */
package com.bytedance.sdk.openadsdk.reward.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Description: Forwards RewardAdPlayAgainController's callback through a Bridge.
 */
public class RewardPlayAgainBridge implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    private final Bridge bridge;

    public RewardPlayAgainBridge(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.BRIDGE, so onConditionReturn always has a
        // target to call.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    @Override
    public void onConditionReturn(Bundle params) {
        ValueSet values = ValueSetBuilder.withCapacity(1)
                .putObject(0, params)
                .build();
        bridge.call(123101, values, Void.class);
    }
}
