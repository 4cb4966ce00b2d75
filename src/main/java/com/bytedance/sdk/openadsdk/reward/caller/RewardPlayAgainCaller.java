/*
 * Sends the play-again condition as code 122101, with an int code in slot 0 and a bridge in slot
 * 1. RewardPlayAgainHandler unpacks both for its controller.
 */
package com.bytedance.sdk.openadsdk.reward.caller;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.reward.bridge.AbstractBridge;

public class RewardPlayAgainCaller {

    private final Bridge bridge;

    public RewardPlayAgainCaller(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void sendPlayAgainCondition(int code, AbstractBridge bridge) {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(2);
        valueBuilder.putInt(0, code);
        valueBuilder.putObject(1, bridge);
        // The parameter named bridge shadows the field, so this.bridge is needed to reach the
        // target.
        this.bridge.call(122101, valueBuilder.build(), Void.class);
    }
}
