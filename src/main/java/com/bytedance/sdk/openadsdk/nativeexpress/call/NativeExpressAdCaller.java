/*
 * Sends native express ad interaction events (show, click, render fail, render success) through a
 * Bridge with codes 151101 to 151104. Each method packs the view into slot 0 and its data after
 * it, matching the index reads in NativeExpressAdListenerBridge and
 * NativeExpressAdDismissListenerBridge.
 */
package com.bytedance.sdk.openadsdk.nativeexpress.call;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;

public class NativeExpressAdCaller {

    private final Bridge bridge;

    public NativeExpressAdCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendAdShow(View view, int value) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putObject(0, view);
        builder.putInt(1, value);
        bridge.call(151102, builder.build(), Void.class);
    }

    public void sendAdClicked(View view, int value) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putObject(0, view);
        builder.putInt(1, value);
        bridge.call(151101, builder.build(), Void.class);
    }

    public void sendRenderFail(View view, String message, int code) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(3);
        builder.putObject(0, view);
        // The message goes in slot 1 and the code in slot 2, and the listener bridges read them
        // back as objectValue(1, String.class) and intValue(2).
        builder.putString(1, message);
        builder.putInt(2, code);
        bridge.call(151103, builder.build(), Void.class);
    }

    public void sendRenderSuccess(View view, float width, float height) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(3);
        builder.putObject(0, view);
        // Width and height go as floats in slots 1 and 2 and are read back with floatValue.
        builder.putFloat(1, width);
        builder.putFloat(2, height);
        bridge.call(151104, builder.build(), Void.class);
    }
}
