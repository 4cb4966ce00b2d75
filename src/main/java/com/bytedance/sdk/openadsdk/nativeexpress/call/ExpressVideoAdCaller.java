package com.bytedance.sdk.openadsdk.nativeexpress.call;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Method names don't follow code order: a sends 152103 (start), ad sends 152101 (load), u sends
 * 152104 (pause), ip sends 152105 (continue) and m sends 152107 (complete).
 */
public class ExpressVideoAdCaller {

    private final Bridge bridge;

    public ExpressVideoAdCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.BRIDGE;
        }
        this.bridge = bridge;
    }

    public void a() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152103, builder.build(), Void.class);
    }

    public void ad() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152101, builder.build(), Void.class);
    }

    public void ip() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152105, builder.build(), Void.class);
    }

    public void m() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152107, builder.build(), Void.class);
    }

    public void u() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(152104, builder.build(), Void.class);
    }

    /**
     * Both ints reach onVideoError as its two arguments in slot order.
     */
    public void ad(int errorCode, int extraCode) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putInt(0, errorCode);
        builder.putInt(1, extraCode);
        bridge.call(152102, builder.build(), Void.class);
    }

    /**
     * Slot 0 is the current position and slot 1 the duration. Swapping them would invert the
     * values onProgressUpdate receives.
     */
    public void ad(long current, long duration) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putLong(0, current);
        builder.putLong(1, duration);
        bridge.call(152106, builder.build(), Void.class);
    }
}
