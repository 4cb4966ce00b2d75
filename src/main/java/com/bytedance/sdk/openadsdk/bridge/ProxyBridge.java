/*
 * Works in two directions around one wrapped Bridge. Outgoing, each public method packs its
 * argument, if it has one, at index 0 of a new value set and calls the wrapped bridge with that
 * method's code. Incoming, call decodes codes 241101 to 241108 and runs the matching public
 * method, so a received call is relayed to the wrapped bridge under the same code. Getter codes
 * return the relayed answer. Setter codes and unknown codes then reach the empty dispatchCall and
 * return null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用代理桥接器
 *
 * 包装一个 {@link Bridge}：本类的方法按调用码转发给被包装的桥接器，
 * 收到的调用则按调用码分发到对应方法。
 */
public class ProxyBridge implements Bridge {

    private ValueSet cachedValues;
    /**
     * Starts as ValueSetBuilder.BRIDGE so that a null constructor argument still leaves a bridge
     * to call.
     */
    private Bridge bridge = ValueSetBuilder.BRIDGE;

    public ProxyBridge(Bridge value) {
        // 传入为空时保留默认桥接器
        this.bridge = value == null ? this.bridge : value;
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        switch (code) {
            case 241101:
                // The incoming Bridge is first wrapped in a new ProxyBridge, and that proxy, not
                // the raw bridge, is what addChild sends on.
                addChild(new ProxyBridge(values.objectValue(0, Bridge.class)));
                break;

            case 241102:
                setFlag(values.booleanValue(0));
                break;

            case 241103:
                return (T) getId();

            case 241104:
                return (T) getName();

            case 241105:
                // Boolean.class.cast only boxes the primitive result, which is then returned as T.
                return (T) Boolean.class.cast(isEnabled());

            case 241106:
                return (T) Boolean.class.cast(isReady());

            case 241107:
                return (T) Boolean.class.cast(isActive());

            case 241108:
                return (T) getChildren();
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

    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    public void addChild(ProxyBridge value) {

        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, value);

        // Passing Void.class asks for no result, and the return value of the wrapped call is
        // dropped.
        bridge.call(241101, builder.build(), Void.class);
    }

    public void setFlag(boolean value) {

        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putBoolean(0, value);

        bridge.call(241102, builder.build(), Void.class);
    }

    public String getId() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        // Getters send an empty value set built with capacity 0 and return the wrapped bridge's
        // answer, typed by the class argument.
        return bridge.call(241103, builder.build(), String.class);
    }

    public String getName() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(241104, builder.build(), String.class);
    }

    public boolean isEnabled() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(241105, builder.build(), boolean.class);
    }

    public boolean isReady() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(241106, builder.build(), boolean.class);
    }

    public boolean isActive() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(241107, builder.build(), boolean.class);
    }

    /**
     * 获得子节点，每个结果都包装为 {@link ProxyBridge}
     *
     * @return 子节点列表，无结果时为空列表
     */
    public List<ProxyBridge> getChildren() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        List<Bridge> values = (List<Bridge>) bridge.call(241108, builder.build(), List.class);
        // A null answer becomes an empty list, so the loop below runs zero times and an empty list
        // is returned.
        if (values == null) {
            values = new ArrayList<Bridge>(0);
        }

        List<ProxyBridge> list = new ArrayList<ProxyBridge>();
        for (Bridge bridge : values) {
            // Each element becomes its own proxy, and a null element gets the default bridge
            // through the constructor. Example: if two bridges come back, the result holds two
            // proxies in the same order.
            list.add(new ProxyBridge(bridge));
        }

        return list;
    }
}
