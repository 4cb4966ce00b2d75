/*
 * Sending side of the feed video protocol. Each method packs its arguments into a fresh ValueSet
 * sized to them and calls the wrapped bridge with the code that FeedVideoListenerBridge dispatches
 * on: 161101 load, 161102 error, 161103 paused, 161104 start, 161105 continue, 161106 progress and
 * 161107 complete. No state is kept beyond the bridge, and the results of call are discarded.
 */
package com.bytedance.sdk.openadsdk.feed.video.sender;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.MetricsBridge;

public class VideoEventSender {
   private final Bridge bridge;

   public VideoEventSender(Bridge bridge) {
      // Substituting ValueSetBuilder.BRIDGE lets every send method call the bridge without a null
      // check.
      if (bridge == null) {
         bridge = ValueSetBuilder.BRIDGE;
      }

      this.bridge = bridge;
   }

   public void sendVideoStartPlay(MetricsBridge metricsBridge) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(1);
      // The metrics object goes in slot 0, where FeedVideoListenerBridge reads it as a Bridge and
      // wraps it in a VideoAdHandle.
      value.putObject(0, metricsBridge);
      this.bridge.call(161104, value.build(), Void.class);
   }

   public void sendVideoLoad(MetricsBridge metricsBridge) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(1);
      value.putObject(0, metricsBridge);
      this.bridge.call(161101, value.build(), Void.class);
   }

   public void sendVideoContinuePlay(MetricsBridge metricsBridge) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(1);
      value.putObject(0, metricsBridge);
      this.bridge.call(161105, value.build(), Void.class);
   }

   public void sendVideoComplete(MetricsBridge metricsBridge) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(1);
      value.putObject(0, metricsBridge);
      this.bridge.call(161107, value.build(), Void.class);
   }

   public void sendVideoPaused(MetricsBridge metricsBridge) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(1);
      value.putObject(0, metricsBridge);
      this.bridge.call(161103, value.build(), Void.class);
   }

   public void sendVideoError(int errorCode, int extraCode) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(2);
      // The error code goes in slot 0 and the extra code in slot 1; the receiver reads them in
      // this order.
      value.putInt(0, errorCode);
      value.putInt(1, extraCode);
      this.bridge.call(161102, value.build(), Void.class);
   }

   public void sendProgressUpdate(long current, long duration) {
      final ValueSetBuilder value = ValueSetBuilder.withCapacity(2);
      // Both values travel as longs, with current in slot 0 and duration in slot 1, matching
      // FeedVideoListenerBridge's onProgressUpdate call.
      value.putLong(0, current);
      value.putLong(1, duration);
      this.bridge.call(161106, value.build(), Void.class);
   }
}
