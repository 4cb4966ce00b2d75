/*
 * Packs each express video event into a value set and sends it through one Bridge, using event
 * codes 152101 to 152107. The five events with no data send an empty set, while errors and
 * progress each send two slots.
 */
package com.bytedance.sdk.openadsdk.nativeexpress.call;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Sends express video events; ExpressVideoAdListenerBridge passes each code on to the video
 * listener method of the same name.
 */
public class ExpressVideoAdCaller {

    /**
     * This field is never null after construction, so the send methods call it without checks.
     */
    private final Bridge bridge;

    public ExpressVideoAdCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void sendVideoAdStartPlay() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152103, builder.build(), Void.class);
    }

    public void sendVideoLoad() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152101, builder.build(), Void.class);
    }

    public void sendVideoAdContinuePlay() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152105, builder.build(), Void.class);
    }

    public void sendVideoAdComplete() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152107, builder.build(), Void.class);
    }

    public void sendVideoAdPaused() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152104, builder.build(), Void.class);
    }

    public void sendVideoError(int errorCode, int extraCode) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        // ExpressVideoAdListenerBridge reads slot 0 and then slot 1 as ints for code 152102, so
        // errorCode must stay first.
        builder.putInt(0, errorCode);
        builder.putInt(1, extraCode);
        bridge.call(152102, builder.build(), Void.class);
    }

    public void sendProgressUpdate(long current, long duration) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        // These are stored as longs because the receiving bridge reads them with longValue; for
        // example, current 5000 and duration 15000 reach onProgressUpdate(5000, 15000) unchanged.
        builder.putLong(0, current);
        builder.putLong(1, duration);
        bridge.call(152106, builder.build(), Void.class);
    }
}
