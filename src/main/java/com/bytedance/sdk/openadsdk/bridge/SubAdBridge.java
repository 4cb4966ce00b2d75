/*
 * Exposes a list of ProxyBridge children and an AdSummary through a value set that is built on
 * first use and then cached. Each entry is a getter that calls an abstract method. Incoming calls
 * reach only the empty dispatchCall and are answered with null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

/**
 * 广告子物料桥接层
 *
 * 在取值集中暴露子代理列表与摘要信息，收到的调用交给 dispatchCall。
 */
public abstract class SubAdBridge implements Bridge {
    private ValueSet cachedValues;

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {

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
        // Key 243001 carries the list of child proxies and 243002 carries the summary. No other
        // key is added to the set.
        builder.putObject(243001, new ValueSet.ValueGetter<List<ProxyBridge>>() {
            @Override
            public List<ProxyBridge> get() {
                return getChildBridges();
            }
        });
        builder.putObject(243002, new ValueSet.ValueGetter<AdSummary>() {
            @Override
            public AdSummary get() {
                return getInfo();
            }
        });
        return builder.build();
    }

    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    public abstract List<ProxyBridge> getChildBridges();

    public abstract AdSummary getInfo();
}
