// Stand-in for the ad SDK (an ad service, not rebuilt): hands out the SDK's callers by number.
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Caller;

public interface CallerProvider {
    Caller getCaller(int id);
}
