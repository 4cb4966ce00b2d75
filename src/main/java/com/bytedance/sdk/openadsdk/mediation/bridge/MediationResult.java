/*
 * Wraps a bridge for one mediation result and reads its slot, status code and failed-network list
 * through calls 271045, 271044 and 271046. A null bridge falls back to ValueSetBuilder.BRIDGE.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

public class MediationResult {

    private Bridge bridge;

    public MediationResult(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.BRIDGE;
    }

    public MediationSlotAdapter getSlot() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        ValueSet v = bridge.call(271045, builder.build(), ValueSet.class);
        // The reply is wrapped even when it is null, since MediationSlotAdapter stores
        // ValueSetBuilder.EMPTY in place of null.
        return new MediationSlotAdapter(v);
    }

    public int getStatusCode() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271044, builder.build(), int.class);
    }

    public List<String> getFailedNetworks() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        return bridge.call(271046, builder.build(), List.class);
    }

}
