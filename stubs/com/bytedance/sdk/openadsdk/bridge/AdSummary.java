// Stand-in for the ad SDK (an ad service, not rebuilt): a sub-ad's summary, a type only.
package com.bytedance.sdk.openadsdk.bridge;

public interface AdSummary {
}
