/*
 * Adapts a TTNativeExpressAd.ExpressVideoAdListener to the Bridge interface and receives the
 * events ExpressVideoAdCaller sends. call unpacks each code's arguments from the value set by
 * index, invokes the matching listener method and then hands the call to onExtraCall. values
 * returns the empty set fixed at construction.
 */
package com.bytedance.sdk.openadsdk.nativeexpress.listener;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressVideoAdListenerBridge implements Bridge {

    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private ValueSet valueSet;

    public ExpressVideoAdListenerBridge(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int fun, ValueSet obj, Class<T> retType) {
        // A null listener makes every call a no-op that returns null, and onExtraCall is skipped
        // too.
        if (listener == null) {
            return null;
        }
        switch (fun) {
            case 152101: {
                listener.onVideoLoad();
                break;
            }
            case 152102: {
                // Slot 0 is the error code and slot 1 the extra code, in the order
                // ExpressVideoAdCaller.sendVideoError writes them.
                int intValue = obj.intValue(0);
                int intValue2 = obj.intValue(1);
                listener.onVideoError(intValue, intValue2);
                break;
            }
            case 152103: {
                listener.onVideoAdStartPlay();
                break;
            }
            case 152104: {
                listener.onVideoAdPaused();
                break;
            }
            case 152105: {
                listener.onVideoAdContinuePlay();
                break;
            }
            case 152106: {
                // The current position comes first and the duration second; reading them in the
                // other order would swap the listener's arguments.
                long longValue = obj.longValue(0);
                long longValue2 = obj.longValue(1);
                listener.onProgressUpdate(longValue, longValue2);
                break;
            }
            case 152107: {
                listener.onVideoAdComplete();
                break;
            }
            case 152108: {
                listener.onClickRetry();
                break;
            }
        }
        // Codes with no case still reach this hook, and the return is null for any retType.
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
