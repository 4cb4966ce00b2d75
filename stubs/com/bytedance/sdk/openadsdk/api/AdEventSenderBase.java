// Stand-in for the ad SDK (an ad service, not rebuilt): base of the download listeners; hands each event on to the EventListener.
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;

public abstract class AdEventSenderBase {
    protected EventListener eventListener;

    protected void sendEvent(int event) {
        sendEventWithValues(event, null);
    }

    protected void sendEventWithValues(int event, Result result) {
        if (eventListener != null) {
            eventListener.onEvent(event, result);
        }
    }

    protected boolean shouldSkipValues() {
        return false;
    }
}
