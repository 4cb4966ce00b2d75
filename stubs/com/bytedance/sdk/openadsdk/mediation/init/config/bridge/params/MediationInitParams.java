// Stand-in for the ad SDK (an ad service, not rebuilt): mediation init params over a value set; no member of it is used.
package com.bytedance.sdk.openadsdk.mediation.init.config.bridge.params;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationInitParams {
    public MediationInitParams(ValueSet values) {
    }
}
