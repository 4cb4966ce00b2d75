// Stand-in for the ad SDK (an ad service, not rebuilt): the dislike dialog the bridges hand back, a type only.
package com.bytedance.sdk.openadsdk.bridge;

public interface AdDislikeDialog {
}
