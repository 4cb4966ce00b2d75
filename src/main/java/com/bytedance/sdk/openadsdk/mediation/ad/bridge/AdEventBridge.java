/*
 * Turns incoming Bridge calls into two abstract callbacks. Id 270033 wraps the Bridge in argument
 * slot 0 in an AdActionProxy and passes it to onAdEvent, and id 270032 calls onAdClosed. Every
 * call returns null, and values() exposes an empty value set that is built once.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.proxy.AdActionProxy;

public abstract class AdEventBridge implements Bridge {

    /**
     * Stays null until the first values() call, which builds and caches it.
     */
    private ValueSet valueSet;

    protected void handleUnknownCall(int methodId, ValueSet values, Class<?> returnType) {
        // NO-OP
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = buildValueSet();
    }

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        switch (methodId) {
            case 270033:
                onAdEvent(new AdActionProxy(values.objectValue(0, Bridge.class)));
                break;
            case 270032:
                onAdClosed();
                break;
        }
        // Every id reaches this line, including 270033 and 270032, because neither case returns,
        // so an override sees handled ids as well as unknown ones.
        handleUnknownCall(methodId, values, returnType);
        return null;
    }

    public abstract void onAdEvent(AdActionProxy adAction);

    public abstract void onAdClosed();

    private ValueSet buildValueSet() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.create();
        return valueSetBuilder.build();
    }

}
