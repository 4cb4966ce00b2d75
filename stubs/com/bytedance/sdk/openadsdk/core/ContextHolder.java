// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's holder of the application context.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public class ContextHolder {
    public static Context getContext() {
        return TTAppContextHolder.getContext();
    }
}
