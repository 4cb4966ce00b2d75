// Stand-in for the ad SDK (an ad service, not rebuilt): the mediation init config over a value set; no member of it is used.
package com.bytedance.sdk.openadsdk.mediation.init.config;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationInitConfig {
    public MediationInitConfig(ValueSet values) {
    }
}
