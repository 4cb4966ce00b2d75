/*
 * Abstract base that dispatches player event codes 162101 to 162109 to report methods implemented
 * by subclasses, reading positions as longs and error codes as ints from the incoming ValueSet.
 * Only 162101 returns a value, the subclass's player id. Every other code returns null after the
 * onExtraCall hook runs. Unlike the listener bridges, values() builds an empty set lazily on first
 * request and caches it.
 */
package com.bytedance.sdk.openadsdk.feed.video.player;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class AbstractPlayerBridge implements Bridge {
   private ValueSet valueSet;

   private ValueSet createValueSet() {
      return ValueSetBuilder.create().build();
   }

   @Override
   public <T> T call(int code, ValueSet valueSet, Class<T> returnType) {
      switch(code) {
      case 162101:
         // Returns directly, so onExtraCall is not run for this code; the cast is unchecked, so a
         // caller whose returnType is not String-compatible fails only where it uses the result.
         return (T) getPlayerId();
      case 162102:
         reportVideoStart();
         break;
      case 162103:
         reportVideoPause(valueSet.longValue(0));
         break;
      case 162104:
         reportVideoContinue(valueSet.longValue(0));
         break;
      case 162105:
         reportVideoFinish();
         break;
      case 162106:
         reportVideoBreak(valueSet.longValue(0));
         break;
      case 162107:
         reportVideoAutoStart();
         break;
      case 162108:
         // No position here: the error code is in slot 0 and the extra code in slot 1, unlike
         // 162109.
         reportVideoStartError(valueSet.intValue(0), valueSet.intValue(1));
         break;
      case 162109:
         // Slot 0 is the play position as a long, followed by the error code in slot 1 and the
         // extra code in slot 2.
         reportVideoError(valueSet.longValue(0), valueSet.intValue(1), valueSet.intValue(2));
      }

      this.onExtraCall(code, valueSet, returnType);
      return null;
   }

   @Override
   public ValueSet values() {
      // Lazy creation is unsynchronized, so concurrent first calls may each build a set, and
      // either one may end up cached.
      ValueSet valueSet = this.valueSet;
      if (valueSet != null) {
         return valueSet;
      } else {
         this.valueSet = this.createValueSet();
         return this.valueSet;
      }
   }

   public abstract String getPlayerId();

   // Hook for subclasses, invoked after every dispatched call.
   protected void onExtraCall(int code, ValueSet valueSet, Class returnType) {
   }

   public abstract void reportVideoStart();

   public abstract void reportVideoAutoStart();

   public abstract void reportVideoFinish();

   public abstract void reportVideoBreak(long currentPlayTime);

   public abstract void reportVideoContinue(long currentPlayTime);

   public abstract void reportVideoStartError(int errorCode, int extraCode);

   public abstract void reportVideoPause(long currentPlayTime);

   public abstract void reportVideoError(long currentPlayTime, int errorCode, int extraCode);
}
