/*
 * Adds four show-related entries (scene type, an info map, progress and a timestamp) on top of the
 * value set that AdBaseBridge supplies. It turns six call codes into calls on abstract methods,
 * wrapping raw Bridge arguments in typed caller objects before they reach the subclass. Every code
 * except 130106 goes on to AdBaseBridge.call, and that call's result becomes this method's result.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationPageInfo;
import com.bytedance.sdk.openadsdk.events.EventReporter;
import com.bytedance.sdk.openadsdk.reward.caller.RewardAdCaller;

import java.util.Map;

/**
 * 广告展示桥接基类
 * <p>
 * 在父类取值集上追加场景类型、附加信息、进度与时间戳，并按调用码分发展示相关调用。
 */
public abstract  class AdShowBridge extends AdBaseBridge implements Bridge {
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
        // Wrapping super.values() starts from the parent's entries; keys 130001 to 130004 are
        // added on top of them.
        ValueSetBuilder builder = ValueSetBuilder.wrap(super.values());
        builder.putObject(130001, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getSceneType();
            }
        });
        builder.putObject(130002, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getInfoMap();
            }
        });
        builder.putObject(130003, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getProgress();
            }
        });
        builder.putObject(130004, new ValueSet.ValueGetter<Long>() {
            @Override
            public Long get() {
                return getTimestamp();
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
            case 130101:
                // Argument 0 must be a Bridge. It is wrapped in a RewardAdCaller so that the
                // subclass receives a typed object instead of the raw bridge.
                setRewardBridge(new RewardAdCaller(values.objectValue(0, Bridge.class)));
                break;

            case 130102:
                setFeedBridge(new EventReporter(values.objectValue(0, Bridge.class)));
                break;

            case 130103:
                showAd(values.objectValue(0, Activity.class));
                break;

            case 130104:
                // Arguments are read by position: 0 is the Activity, 1 the scene enum and 2 the
                // scene name string.
                showAdForScene(values.objectValue(0, Activity.class),
                        values.objectValue(1, TTAdConstant.RitScenes.class),
                        values.objectValue(2, String.class));
                break;

            case 130105:
                setMuted(values.booleanValue(0));
                break;

            case 130106:
                // This is the only code that returns its own result. The page info is cast to the
                // requested type T, and the parent call is skipped.
                return (T) getPageInfo();
        }

        // For 130101 to 130105 the local action runs first, and the parent then receives the same
        // code and values. The parent's return value is what the caller gets.
        return super.call(code, values, type);
    }

    public abstract void showAdForScene(Activity activity, TTAdConstant.RitScenes ritType, String scene);

    public abstract void setRewardBridge(RewardAdCaller caller);

    public abstract void setFeedBridge(EventReporter reporter);

    public abstract void showAd(Activity activity);

    public abstract void setMuted(boolean muted);

    public abstract MediationPageInfo getPageInfo();

    public abstract int getSceneType();

    public abstract int getProgress();

    public abstract long getTimestamp();

    public abstract Map<String, Object> getInfoMap();
}
