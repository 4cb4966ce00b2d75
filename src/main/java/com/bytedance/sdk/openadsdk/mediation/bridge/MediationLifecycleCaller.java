/*
 * Notifies a bridge of lifecycle steps: code 270032 with no arguments for prepare, and code 270033
 * with a MediationResultPayload in slot 0. A null bridge is replaced by ValueSetBuilder.BRIDGE.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class MediationLifecycleCaller {

    private final Bridge bridge;

    public MediationLifecycleCaller(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public void sendPrepare() {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(0);
        bridge.call(270032, valueBuilder.build(), Void.class);
    }

    public void sendResult(MediationResultPayload result) {
        ValueSetBuilder valueBuilder = ValueSetBuilder.withCapacity(1);
        valueBuilder.putObject(0, result);
        bridge.call(270033, valueBuilder.build(), Void.class);
    }
}
