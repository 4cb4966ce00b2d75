/*
 * Sends easy-play widget events through a bridge, each as a new value set under a fixed code, and
 * reads one JSONObject back for the estimated interaction area.
 */
package com.bytedance.sdk.openadsdk.nativead.call;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

import org.json.JSONObject;

/**
 * Sends JSON payloads in slot 0 under codes 144101, 144103 and 144104.
 */
public class EasyPlayWidgetCaller {

    private final Bridge bridge;

    /**
     * A null bridge is replaced by the shared ValueSetBuilder.BRIDGE before it is stored.
     */
    public EasyPlayWidgetCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendCanRenderSuccess(JSONObject json) {
        // The JSON object is stored as given; its fields are not read or checked here.
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, json);
        bridge.call(144103, builder.build(), Void.class);
    }

    public void sendInfo(JSONObject json) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, json);
        // Info goes under 144101. The render success and failure calls use the same one-slot
        // layout under 144103 and 144104.
        bridge.call(144101, builder.build(), Void.class);
    }

    public void sendCanRenderFail(JSONObject json) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, json);
        bridge.call(144104, builder.build(), Void.class);
    }

    public void sendClose() {
        // Close carries no arguments, so the value set is built with capacity 0.
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(144105, builder.build(), Void.class);
    }

    /**
     * The only call here that expects a result. Whatever the bridge returns for 144102 is passed
     * straight back unchecked.
     */
    public JSONObject getEstimatedInteractionArea() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        // JSONObject.class is passed as the return type.
        return bridge.call(144102, builder.build(), JSONObject.class);
    }
}
