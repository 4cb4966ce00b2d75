/*
 * Builds on MetricsBridge and adds three call codes: a cache switch, an image with an int argument
 * and a draw-feed handler. Its value set adds nothing to the one MetricsBridge builds. After its
 * own case runs, each call goes up through MetricsBridge.call and then CoreBridge.call.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.graphics.Bitmap;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.drawfeed.call.DrawFeedAdCaller;

/**
 * 图片广告桥接基类
 *
 * 按调用码分发图片、缓存开关与处理器相关调用。
 */
public abstract  class ImageAdBridge extends MetricsBridge implements Bridge {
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
        // No keys are added, so this set holds exactly the entries from MetricsBridge and its
        // parents. It is cached again in this class's own field.
        ValueSetBuilder builder = ValueSetBuilder.wrap(super.values());
        return builder.build();
    }

    @Override
    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        switch (code) {
            case 170101:
                setCacheEnabled(values.booleanValue(0));
                break;

            case 170102:
                // Index 0 is the Bitmap, and index 1 is an int passed on as the length argument.
                setImage(values.objectValue(0, Bitmap.class), values.intValue(1));
                break;

            case 170103:
                setHandler(new DrawFeedAdCaller(values.objectValue(0, Bridge.class)));
                break;
        }

        return super.call(code, values, type);
    }

    public abstract void setImage(Bitmap image, int length);

    public abstract void setHandler(DrawFeedAdCaller caller);

    public abstract void setCacheEnabled(boolean enabled);
}
