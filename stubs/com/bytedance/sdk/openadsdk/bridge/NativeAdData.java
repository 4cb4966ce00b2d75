// Stand-in for the ad SDK (an ad service, not rebuilt): a native ad's data, a type only.
package com.bytedance.sdk.openadsdk.bridge;

public interface NativeAdData {
}
