// Stand-in for the ad SDK (an ad service, not rebuilt): base of the ad-object bridges; every call goes to dispatchCall.
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class CoreBridge implements Bridge {
    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        dispatchCall(code, values, type);
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY;
    }

    protected void dispatchCall(int code, ValueSet values, Class type) {
    }
}
