/*
 * Receives video event codes 161101 to 161107 through Bridge.call and turns each into the matching
 * TTFeedAd.VideoAdListener callback; VideoEventSender builds the same codes on the sending side. A
 * Bridge in slot 0 is wrapped in a new VideoAdHandle on each call, while the error and progress
 * codes carry plain numbers. Unknown codes invoke no callback but still reach onExtraCall. A null
 * listener makes every call return null without touching the hook.
 */
package com.bytedance.sdk.openadsdk.feed.video.listener;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.wrapper.api.impl.VideoAdHandle;

public class FeedVideoListenerBridge implements Bridge {
   private final TTFeedAd.VideoAdListener listener;
   private ValueSet valueSet;

   public FeedVideoListenerBridge(TTFeedAd.VideoAdListener videoAdListener) {
      this.listener = videoAdListener;
      this.valueSet = ValueSetBuilder.EMPTY;
   }

   @Override
   public <T> T call(int code, ValueSet valueSet, Class<T> returnType) {
      if (listener == null) {
         return null;
      } else {
         switch(code) {
         case 161101:
            // A fresh VideoAdHandle is built for each event, so handles passed to separate
            // callbacks are distinct objects.
            this.listener.onVideoLoad(new VideoAdHandle(valueSet.objectValue(0, Bridge.class)));
            break;
         case 161102:
            // Slot 0 is the error code and slot 1 the extra code, in the order
            // VideoEventSender.sendVideoError writes them.
            this.listener.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
            break;
         case 161103:
            this.listener.onVideoAdPaused(new VideoAdHandle(valueSet.objectValue(0, Bridge.class)));
            break;
         case 161104:
            this.listener.onVideoAdStartPlay(new VideoAdHandle(valueSet.objectValue(0, Bridge.class)));
            break;
         case 161105:
            this.listener.onVideoAdContinuePlay(new VideoAdHandle(valueSet.objectValue(0, Bridge.class)));
            break;
         case 161106:
            // Slot 0 is the current position and slot 1 the duration, both longs, e.g. (5000,
            // 30000) reaches the listener unchanged.
            this.listener.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
            break;
         case 161107:
            this.listener.onVideoAdComplete(new VideoAdHandle(valueSet.objectValue(0, Bridge.class)));
         }

         // Reached after any case or none, so the hook also sees codes this switch does not know.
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
