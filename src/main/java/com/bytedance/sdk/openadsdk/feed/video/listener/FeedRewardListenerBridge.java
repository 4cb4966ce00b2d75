/*
 * Adapts a TTFeedAd.VideoRewardListener to the generic Bridge call protocol. Code 163101 is
 * unpacked into onFeedRewardCountDown, and every call then reaches the onExtraCall hook. With a
 * null listener, call returns null at once and skips the hook as well. values() returns the empty
 * set assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.feed.video.listener;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedRewardListenerBridge implements Bridge {
   private final TTFeedAd.VideoRewardListener listener;
   private ValueSet valueSet;

   public FeedRewardListenerBridge(TTFeedAd.VideoRewardListener videoRewardListener) {
      this.listener = videoRewardListener;
      this.valueSet = ValueSetBuilder.EMPTY;
   }

   @Override
   public <T> T call(int code, ValueSet valueSet, Class<T> returnType) {
      if (listener == null) {
         return null;
      } else {
         // 163101 is the code RewardCountDownSender sends, with the countdown as the int in slot
         // 0.
         if (code == 163101) {
            this.listener.onFeedRewardCountDown(valueSet.intValue(0));
         }

         // Runs for every code, known or not, so subclasses can handle codes this switch ignores.
         this.onExtraCall(code, valueSet, returnType);
         return null;
      }
   }

   @Override
   public ValueSet values() {
      return this.valueSet;
   }

   // Hook for subclasses, invoked after every dispatched call.
   protected void onExtraCall(int code, ValueSet valueSet, Class returnType) {
   }
}
