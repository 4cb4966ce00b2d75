// Stand-in for the ad SDK (an ad service, not rebuilt): the result a mediation load hands back; it is read back as a Bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

public interface MediationResultPayload extends Bridge {
}
