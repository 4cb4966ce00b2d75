// Stand-in for the ad SDK (an ad service, not rebuilt): a mediation slot object, a type only.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
