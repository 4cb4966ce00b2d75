/*
 * Turns two call codes into the start and finish hooks that a subclass implements, then passes
 * every call on to dispatchCall, which does nothing unless it is overridden. The value set is
 * built once, on the first values() call, and holds no entries.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * 动作桥接层
 *
 * 按调用码触发开始与结束动作，其余调用交给 dispatchCall。
 */
public abstract class ActionBridge implements Bridge {
    private ValueSet cachedValues;

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        // Codes 222101 and 222102 run their hook first, and dispatchCall still runs for them
        // afterwards; call returns null for every code.
        switch (code) {
            case 222101:
                startAction();
                break;

            case 222102:
                finishAction();
                break;
        }

        dispatchCall(code, values, type);

        return null;
    }

    @Override
    public ValueSet values() {
        if (this.cachedValues != null) {
            return this.cachedValues;
        }

        this.cachedValues = buildValues();

        return this.cachedValues;
    }

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    public abstract void startAction();

    public abstract void finishAction();
}
