// Stand-in for the ad SDK (an ad service, not rebuilt): its constants holder; only the scene type is used.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
    }
}
