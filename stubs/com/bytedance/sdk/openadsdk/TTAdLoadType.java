// Stand-in for the ad SDK (an ad service, not rebuilt): how an ad is loaded, stored as a type only.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
}
