/*
 * Packs ad interaction events into bridge value sets and sends each one under its own code,
 * without expecting a result.
 */
package com.bytedance.sdk.openadsdk.nativead.call;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.AdInteractionData;

/**
 * Two-slot calls put the View first and the data object second. sendAdShow puts the
 * data object at slot 0, so receivers must branch on the code.
 */
public class AdInteractionCaller {

    private final Bridge bridge;

    /**
     * A null bridge is replaced by the shared ValueSetBuilder.BRIDGE before it is stored.
     */
    public AdInteractionCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendAdCreativeClick(View view, AdInteractionData data) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putObject(0, view);
        builder.putObject(1, data);
        // 141102 marks a creative click. sendAdClicked uses the same slot layout under 141101, so
        // only the code tells the two apart.
        bridge.call(141102, builder.build(), Void.class);
    }

    public void sendAdClicked(View view, AdInteractionData data) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putObject(0, view);
        builder.putObject(1, data);
        bridge.call(141101, builder.build(), Void.class);
    }

    public void sendAdShow(AdInteractionData data) {
        // The capacity of 1 matches the single data slot.
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, data);
        bridge.call(141103, builder.build(), Void.class);
    }
}
