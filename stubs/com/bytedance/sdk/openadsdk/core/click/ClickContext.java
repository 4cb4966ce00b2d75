// Stand-in for the ad SDK (an ad service, not rebuilt): where a click came from (a type only here).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickContext {
}
