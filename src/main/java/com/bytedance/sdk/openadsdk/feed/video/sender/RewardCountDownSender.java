/*
 * Packs a reward countdown into a one-slot ValueSet and sends it as code 163101 over the wrapped
 * bridge. A null bridge is replaced by ValueSetBuilder.BRIDGE in the constructor, so sending never
 * dereferences null.
 */
package com.bytedance.sdk.openadsdk.feed.video.sender;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class RewardCountDownSender {
   private final Bridge bridge;

   public RewardCountDownSender(Bridge bridge) {
      if (bridge == null) {
         bridge = ValueSetBuilder.BRIDGE;
      }

      this.bridge = bridge;
   }

   public void sendRewardCountDown(int countDown) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(1);
      value.putInt(0, countDown);
      this.bridge.call(163101, value.build(), Void.class);
   }
}
