// Stand-in for the ad SDK (an ad service, not rebuilt): told how a render ended.
package com.bytedance.sdk.openadsdk.core.listener;

public interface RenderListener {
    void onRenderFail(int code, String message);

    void onRenderSuccess(long time);
}
