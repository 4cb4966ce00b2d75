// Stand-in for the ad SDK (an ad service, not rebuilt): the handler of express-ad actions (a type only here).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressHandler {
}
