/*
 * Base Bridge on the receiving side. call takes the Bundle from slot 0 when the id is 123101 and
 * passes it to handleConditionReturn, then hands every call, that one included, to dispatch, which
 * subclasses may override. values() lazily creates and caches an empty ValueSet.
 */
package com.bytedance.sdk.openadsdk.reward.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class AbstractBridge implements Bridge {

    private ValueSet valueSet;

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        // 123101 carries the Bundle sent with onConditionReturn
        if (methodId == 123101) {
            // This is the id RewardPlayAgainBridge.onConditionReturn sends, with its Bundle in
            // slot 0.
            handleConditionReturn(values.objectValue(0, Bundle.class));
        }
        dispatch(methodId, values, returnType);
        // Callers get null for every id, whatever returnType asks for.
        return null;
    }

    @Override
    public ValueSet values() {
        // The set is built on first use and then cached in valueSet, so later calls return the
        // same instance.
        return valueSet != null ? valueSet : (valueSet = createValues());
    }

    private ValueSet createValues() {
        return ValueSetBuilder.create().build();
    }

    protected void dispatch(int methodId, ValueSet values, Class returnType) {
        //由子类去实现
    }

    public abstract void handleConditionReturn(Bundle data);
}
