// Stand-in for the ad SDK (an ad service, not rebuilt): the state shared across processes (a type only here).
package com.bytedance.sdk.openadsdk.core.multipro.model;

public class MultiProcessInfo {
}
