/*
 * Forwards live-room host log events to a bridge as call code 1, packing sendNow, event name,
 * category and the parameter map into slots 0 to 3. With a null bridge, events are silently
 * dropped.
 */
package com.bytedance.sdk.openadsdk.live.event;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.android.live.base.api.ILiveHostActionParam;

import java.util.Map;

public class LiveEventLogger implements ILiveHostActionParam {

    private Bridge bridge;

    public LiveEventLogger(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void logEvent(boolean sendNow, String eventName, String category, Map<String, String> params) {
        if (bridge != null) {
            bridge.call(1, ValueSetBuilder.create().putBoolean(0, sendNow).putString(1, eventName)
                    .putString(2, category).putObject(3, params).build(), null);
        }
    }
}
