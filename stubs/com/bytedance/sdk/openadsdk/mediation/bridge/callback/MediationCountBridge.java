// Stand-in for the ad SDK (an ad service, not rebuilt): a mediation callback over the SDK's bridge; no member of it is used.
package com.bytedance.sdk.openadsdk.mediation.bridge.callback;

import com.bykv.vk.openvk.api.proto.Bridge;

public class MediationCountBridge {
    public MediationCountBridge(Bridge bridge) {
    }
}
