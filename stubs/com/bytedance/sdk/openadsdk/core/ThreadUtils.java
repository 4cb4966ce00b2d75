// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's thread helpers.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
