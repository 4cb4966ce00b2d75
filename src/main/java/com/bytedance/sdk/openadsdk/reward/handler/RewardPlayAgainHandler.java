/*
 * Takes the play-again condition request, code 122101, from the bridge and passes the controller
 * its int code and a RewardPlayAgainBridge wrapping the slot-1 bridge. Other codes are only handed
 * to onCall.
 */
package com.bytedance.sdk.openadsdk.reward.handler;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.reward.bridge.RewardPlayAgainBridge;

public class RewardPlayAgainHandler implements Bridge {

    private ValueSet valueSet;
    private final TTRewardVideoAd.RewardAdPlayAgainController controller;

    public RewardPlayAgainHandler(TTRewardVideoAd.RewardAdPlayAgainController controller) {
        this.controller = controller;
        valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int type, ValueSet value, Class<T> cls) {
        // With no controller nothing runs, not even onCall.
        if (controller == null) {
            return null;
        }

        if (type == 122101) {// getPlayAgainCondition
            int code = value.intValue(0);
            Bridge subBridge = value.objectValue(1, Bridge.class);
            // The controller sees only this wrapper, never the raw bridge from slot 1.
            RewardPlayAgainBridge bridge = new RewardPlayAgainBridge(subBridge);
            controller.getPlayAgainCondition(code, bridge);

        }
        onCall(type, value, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    protected void onCall(int type, ValueSet value, Class cls) {

    }
}
