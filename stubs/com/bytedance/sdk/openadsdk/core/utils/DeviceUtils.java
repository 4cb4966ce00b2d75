// Stand-in for the ad SDK (an ad service, not rebuilt): the screen density values of the device.
package com.bytedance.sdk.openadsdk.core.utils;

import android.content.Context;

public class DeviceUtils {
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
