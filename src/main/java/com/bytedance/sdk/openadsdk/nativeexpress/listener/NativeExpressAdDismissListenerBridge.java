/*
 * Adapts a TTNativeExpressAd.AdInteractionListener to the Bridge interface. call reads each event
 * code's arguments by slot index from the value set, in the layout NativeExpressAdCaller writes,
 * calls the listener method for that code, and then passes the call to the onExtraCall hook.
 * Besides the show, click and render codes, it handles 151105, sent by
 * NativeExpressAdDismissCaller, as onAdDismiss.
 */
package com.bytedance.sdk.openadsdk.nativeexpress.listener;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressAdDismissListenerBridge implements Bridge {

    private final TTNativeExpressAd.AdInteractionListener listener;
    private ValueSet valueSet;

    public NativeExpressAdDismissListenerBridge(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int fun, ValueSet obj, Class<T> retType) {
        // With no listener, the call returns null at once and the hook does not run.
        if (listener == null) {
            return null;
        }
        switch (fun) {
            case 151101: {
                // Slot 0 is read as the view; clicks and shows share the same layout of a view
                // followed by an int.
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
                // The message is read from slot 1 as an object of type String, and the int code
                // comes from slot 2.
                String stringValue = obj.objectValue(1, String.class);
                int intValue2 = obj.intValue(2);
                listener.onRenderFail(view, stringValue, intValue2);
                break;
            }
            case 151104: {
                View view = obj.objectValue(0, View.class);
                float floatValue = obj.floatValue(1);
                float floatValue2 = obj.floatValue(2);
                listener.onRenderSuccess(view, floatValue, floatValue2);
                break;
            }
            case 151105: {
                // Dismiss carries no data, so the value set is not read here.
                listener.onAdDismiss();
                break;
            }
        }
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
