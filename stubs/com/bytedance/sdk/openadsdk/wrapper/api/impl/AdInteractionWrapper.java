// Stand-in for the ad SDK (an ad service, not rebuilt): the native ad an interaction event hands to the app's listener.
package com.bytedance.sdk.openadsdk.wrapper.api.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class AdInteractionWrapper implements TTNativeAd {
    public AdInteractionWrapper(Bridge bridge) {
    }
}
