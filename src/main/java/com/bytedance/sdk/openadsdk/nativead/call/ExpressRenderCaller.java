/*
 * Reports a successful express render by sending code 142101 with the view, width, height and
 * express flag packed into a four-slot value set.
 */
package com.bytedance.sdk.openadsdk.nativead.call;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;

public class ExpressRenderCaller {

    private final Bridge bridge;

    public ExpressRenderCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendRenderSuccess(View view, float width, float height, boolean isExpress) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(4);
        // The receiver reads these values by index, so slot order 0 to 3 is the contract;
        // reordering the puts would hand it the wrong values.
        builder.putObject(0, view);
        builder.putFloat(1, width);
        builder.putFloat(2, height);
        builder.putBoolean(3, isExpress);
        bridge.call(142101, builder.build(), Void.class);
    }
}
