/*
 * Exposes five display properties of an ad through a value set that is built once and then cached.
 * Each key holds a getter object that delegates to an abstract method the subclass supplies.
 * Incoming calls only reach dispatchCall, which is empty here, and call returns null for every
 * code.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * 广告配置桥接层
 *
 * 在取值集中暴露宽高、标签、评分与可点击状态，收到的调用交给 dispatchCall。
 */
public abstract class AdConfigBridge implements Bridge {
    private ValueSet cachedValues;

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        dispatchCall(code, values, type);

        return null;
    }

    @Override
    public ValueSet values() {
        // The set is built on the first values() call and the same instance is returned on every
        // later call.
        if (this.cachedValues != null) {
            return this.cachedValues;
        }

        this.cachedValues = buildValues();

        return this.cachedValues;
    }

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Keys do not follow field order: width is stored under 230002 and height under 230001, so
        // a reader asking for 230001 receives getHeight().
        builder.putObject(230002, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getWidth();
            }
        });
        builder.putObject(230001, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getHeight();
            }
        });
        builder.putObject(230003, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getLabel();
            }
        });
        builder.putObject(230004, new ValueSet.ValueGetter<Double>() {
            @Override
            public Double get() {
                return getScore();
            }
        });
        // The getter boxes clickability to Boolean, so a reader of 230005 gets an object rather
        // than a primitive.
        builder.putObject(230005, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return isClickable();
            }
        });
        return builder.build();
    }

    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract double getScore();

    public abstract String getLabel();

    public abstract boolean isClickable();
}
