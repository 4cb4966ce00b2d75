/*
 * Packs event arguments into a ValueSet and forwards each event through one Bridge call,
 * identified by a numeric code, with Void.class as the result type. Each method creates a builder
 * sized to its argument count and puts the arguments under keys numbered from 0 in parameter
 * order. It then builds the set and calls the bridge once. Nothing is kept between calls, so the
 * methods can be called in any order.
 */
package com.bytedance.sdk.openadsdk.events;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class EventReporter {
    private final Bridge bridge;

    /**
     * A null bridge is replaced by ValueSetBuilder.BRIDGE, so the methods use the field
     * without a null check.
     */
    public EventReporter(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    /**
     * reportExtendedEvent, reportTimedEvent and this method send the same four keys and types, so
     * the receiver can tell them apart only by the code passed to call. Keys 0 and 1 carry the
     * longs and keys 2 and 3 carry the strings.
     */
    public void reportDurationEvent(
            long param1,
            long param2,
            String param3,
            String param4) {
        // 创建构建器实例，容量为4
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(4);

        // 添加数据到构建器
        builder.putLong(/* key= */ 0, param1);
        builder.putLong(/* key= */ 1, param2);
        builder.putString(/* key= */ 2, param3);
        builder.putString(/* key= */ 3, param4);

        // 发送数据到桥接器
        bridge.call(
                221103,
                builder.build(),
                Void.class);
    }

    /**
     * The built ValueSet has no entries, so only the code 221101 carries meaning for this event.
     */
    public void reportSimpleEvent() {
        // 创建构建器实例，容量为0
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);

        // 发送数据到桥接器
        bridge.call(
                221101,
                builder.build(),
                Void.class);
    }

    public void reportExtendedEvent(
            long param1,
            long param2,
            String param3,
            String param4) {
        // 创建构建器实例，容量为4
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(4);

        // 添加数据到构建器
        builder.putLong(/* key= */ 0, param1);
        builder.putLong(/* key= */ 1, param2);
        builder.putString(/* key= */ 2, param3);
        builder.putString(/* key= */ 3, param4);

        // 发送数据到桥接器
        bridge.call(
                221104,
                builder.build(),
                Void.class);
    }

    public void reportTimedEvent(
            long param1,
            long param2,
            String param3,
            String param4) {
        // 创建构建器实例，容量为4
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(4);

        // 添加数据到构建器
        builder.putLong(/* key= */ 0, param1);
        builder.putLong(/* key= */ 1, param2);
        builder.putString(/* key= */ 2, param3);
        builder.putString(/* key= */ 3, param4);

        // 发送数据到桥接器
        bridge.call(
                221102,
                builder.build(),
                Void.class);
    }

    /**
     * Uses the same key scheme as the four-argument methods minus one long: the single long goes
     * under key 0 and the strings under keys 1 and 2.
     */
    public void reportSingleIdEvent(long param1, String param2, String param3) {
        // 创建构建器实例，容量为3
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(3);

        // 添加数据到构建器
        builder.putLong(/* key= */ 0, param1);
        builder.putString(/* key= */ 1, param2);
        builder.putString(/* key= */ 2, param3);

        // 发送数据到桥接器
        bridge.call(
                221105,
                builder.build(),
                Void.class);
    }

    /**
     * Both strings go under keys 0 and 1, and no numeric field is sent.
     */
    public void reportPairEvent(String param1, String param2) {
        // 创建构建器实例，容量为2
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);

        // 添加数据到构建器
        builder.putString(/* key= */ 0, param1);
        builder.putString(/* key= */ 1, param2);

        // 发送数据到桥接器
        bridge.call(
                221106,
                builder.build(),
                Void.class);
    }

}
