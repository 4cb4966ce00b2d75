// Stand-in for the ad SDK (an ad service, not rebuilt): a mediation model object, a type only.
package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model;

public interface MediationFilterView {
}
