// Stand-in for the ad SDK (an ad service, not rebuilt): helpers over the ad's model.
package com.bytedance.sdk.openadsdk.core.utils;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class AdModelUtils {
    public static int getPlayableDuration(AdModel ad) {
        return ad.getPlayableDuration();
    }
}
