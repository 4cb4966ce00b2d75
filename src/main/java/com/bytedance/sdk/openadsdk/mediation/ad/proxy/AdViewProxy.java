/*
 * Asks a Bridge for the View of an ad. getAdView places the given NativeAdBridge in slot 0, sends
 * id 266013 and returns the reply as a View.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.proxy;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.NativeAdBridge;

public class AdViewProxy {

    private final Bridge bridge;

    public AdViewProxy(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public View getAdView(NativeAdBridge adBridge) {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(1);
        valueSetBuilder.putObject(0, adBridge);
        return bridge.call(266013, valueSetBuilder.build(), View.class);
    }

}
