/*
 * Adapts a TTDrawFeedAd.DrawVideoListener to the Bridge interface: call maps event codes 171101
 * and 171102 to onClick and onClickRetry, then passes the call on to the onExtraCall hook.
 */
package com.bytedance.sdk.openadsdk.drawfeed.listener;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawVideoListenerBridge implements Bridge {

    private final TTDrawFeedAd.DrawVideoListener listener;
    private ValueSet valueSet;

    public DrawVideoListenerBridge(TTDrawFeedAd.DrawVideoListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int fun, ValueSet obj, Class<T> retType) {
        // With no listener, the method returns before the switch, so onExtraCall is not run
        // either.
        if (listener == null) {
            return null;
        }
        switch (fun) {
            case 171101: {
                listener.onClick();
                break;
            }
            case 171102: {
                listener.onClickRetry();
                break;
            }
        }
        // Unknown codes skip the switch but still reach this hook, and the result is null whatever
        // retType asks for.
        onExtraCall(fun, obj, retType);
        return null;
    }

    // Hook for subclasses, run after every dispatched call
    protected void onExtraCall(int fun, ValueSet obj, Class retType) {
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
