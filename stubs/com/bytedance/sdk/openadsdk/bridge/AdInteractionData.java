// Stand-in for the ad SDK (an ad service, not rebuilt): the interaction data passed with native-ad clicks; it is read back as a Bridge.
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

public interface AdInteractionData extends Bridge {
}
