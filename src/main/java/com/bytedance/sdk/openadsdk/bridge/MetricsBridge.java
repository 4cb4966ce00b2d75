/*
 * Adds a ratio, a player bridge, a count and a maximum count to the value set inherited from
 * CoreBridge. It maps two call codes to setters, wrapping the raw Bridge argument in a sender
 * object first. For every code, control then moves on to CoreBridge.call, and its return value is
 * passed back unchanged. ImageAdBridge extends this class, so its calls and values pass through
 * here.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.feed.video.player.AbstractPlayerBridge;
import com.bytedance.sdk.openadsdk.feed.video.sender.RewardCountDownSender;
import com.bytedance.sdk.openadsdk.feed.video.sender.VideoEventSender;

/**
 * 指标数据桥接层
 *
 * 在父类取值集上追加比例、播放器桥接、计数与最大计数，并按调用码设置处理器与监听器。
 */
public  abstract  class MetricsBridge extends CoreBridge implements Bridge {
    private ValueSet cachedValues;

    @Override
    public ValueSet values() {
        if (this.cachedValues != null) {
            return this.cachedValues;
        }

        this.cachedValues = buildValues();

        return this.cachedValues;
    }

    private ValueSet buildValues() {
        // Starting from super.values() keeps CoreBridge's entries. Keys 160001 to 160004 are
        // appended, and 160002 exposes an AbstractPlayerBridge object rather than a number.
        ValueSetBuilder builder = ValueSetBuilder.wrap(super.values());
        builder.putObject(160001, new ValueSet.ValueGetter<Double>() {
            @Override
            public Double get() {
                return getRatio();
            }
        });
        builder.putObject(160002, new ValueSet.ValueGetter<AbstractPlayerBridge>() {
            @Override
            public AbstractPlayerBridge get() {
                return getMetrics();
            }
        });
        builder.putObject(160003, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getCount();
            }
        });
        builder.putObject(160004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getMaxCount();
            }
        });
        return builder.build();
    }

    @Override
    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        switch (code) {
            case 160101:
                // 160101 wraps argument 0 in a VideoEventSender, and 160102 wraps it in a
                // RewardCountDownSender. Both then fall through to the parent call with the same
                // values.
                setHandler(new VideoEventSender(values.objectValue(0, Bridge.class)));
                break;

            case 160102:
                setListener(new RewardCountDownSender(values.objectValue(0, Bridge.class)));
                break;
        }

        return super.call(code, values, type);
    }

    public abstract double getRatio();

    public abstract void setHandler(VideoEventSender sender);

    public abstract void setListener(RewardCountDownSender sender);

    public abstract AbstractPlayerBridge getMetrics();

    public abstract int getCount();

    public abstract int getMaxCount();
}
