// Stand-in for the ad SDK (an ad service, not rebuilt): the data an event report carries, a type only.
package com.bytedance.sdk.openadsdk.model.bridge.data;

public interface AdBridge {
}
