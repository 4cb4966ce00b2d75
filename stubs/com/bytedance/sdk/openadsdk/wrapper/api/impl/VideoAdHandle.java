// Stand-in for the ad SDK (an ad service, not rebuilt): the feed ad a video event hands to the app's listener.
package com.bytedance.sdk.openadsdk.wrapper.api.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class VideoAdHandle implements TTFeedAd {
    public VideoAdHandle(Bridge bridge) {
    }
}
