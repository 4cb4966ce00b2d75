// Stand-in for the ad SDK (an ad service, not rebuilt): base of the ad-show and dislike bridges, the same as CoreBridge.
package com.bytedance.sdk.openadsdk.bridge;

public abstract class AdBaseBridge extends CoreBridge {
}
