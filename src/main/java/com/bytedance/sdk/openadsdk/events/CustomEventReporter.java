package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.Map;

/**
 * Sends one int and one Map through a Bridge under call code 100101.
 */
public class CustomEventReporter {
    /**
     * A null bridge falls back to ValueSetBuilder.BRIDGE instead of being stored.
     */
    public CustomEventReporter(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    private final Bridge bridge;

    /**
     * Key 0 holds the int and key 1 the map.
     */
    public void reportMapEvent(int param1, Map param2) {
        // 创建构建器实例，容量为2
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);

        // 将参数添加到构建器
        builder.putInt(/* key= */ 0, param1);
        builder.putObject(/* key= */ 1, param2);

        // 发送数据到 Bridge
        bridge.call(
                100101,
                builder.build(),
                Void.class);
    }

}
