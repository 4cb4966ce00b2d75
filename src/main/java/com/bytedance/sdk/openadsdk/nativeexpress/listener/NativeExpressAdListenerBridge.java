/*
 * Adapts a TTNativeExpressAd.ExpressAdInteractionListener to the Bridge interface for the click,
 * show, render-fail and render-success codes that NativeExpressAdCaller sends. call unpacks each
 * code's arguments by slot index, calls the matching listener method and then the onExtraCall
 * hook, while values returns the empty set fixed at construction. Code 151105 has no case here, so
 * a dismiss only reaches the hook.
 */
package com.bytedance.sdk.openadsdk.nativeexpress.listener;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressAdListenerBridge implements Bridge {

    private final TTNativeExpressAd.ExpressAdInteractionListener listener;
    private ValueSet valueSet;

    public NativeExpressAdListenerBridge(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int fun, ValueSet obj, Class<T> retType) {
        // A null listener cuts the whole call short, so the hook is skipped as well.
        if (listener == null) {
            return null;
        }
        switch (fun) {
            case 151101: {
                View view = obj.objectValue(0, View.class);
                int intValue = obj.intValue(1);
                listener.onAdClicked(view, intValue);
                break;
            }
            case 151102: {
                View view = obj.objectValue(0, View.class);
                int intValue = obj.intValue(1);
                listener.onAdShow(view, intValue);
                break;
            }
            case 151103: {
                View view = obj.objectValue(0, View.class);
                String stringValue = obj.objectValue(1, String.class);
                int intValue2 = obj.intValue(2);
                listener.onRenderFail(view, stringValue, intValue2);
                break;
            }
            case 151104: {
                View view = obj.objectValue(0, View.class);
                // Slots 1 and 2 hold width and then height as floats, as
                // NativeExpressAdCaller.sendRenderSuccess writes them.
                float floatValue = obj.floatValue(1);
                float floatValue2 = obj.floatValue(2);
                listener.onRenderSuccess(view, floatValue, floatValue2);
                break;
            }
        }
        onExtraCall(fun, obj, retType);
        // The return is null whatever retType requests.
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
