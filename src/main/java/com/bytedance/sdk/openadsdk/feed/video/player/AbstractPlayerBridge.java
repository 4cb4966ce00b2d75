package com.bytedance.sdk.openadsdk.feed.video.player;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Maps bridge codes to player methods that subclasses implement. Only the getPlayerId result is
 * returned; every other code returns null.
 */
public abstract class AbstractPlayerBridge implements Bridge {
   private ValueSet valueSet;

   private ValueSet createValueSet() {
      return ValueSetBuilder.create().build();
   }

   @Override
   public <T> T call(int i, ValueSet valueSet, Class<T> cl) {
      switch(i) {
      case 162101:
         // This returns before onExtraCall, so the hook never sees player-id queries.
         return (T) getPlayerId();
      case 162102:
         pause();
         break;
      case 162103:
         start(valueSet.longValue(0));
         break;
      case 162104:
         seekTo(valueSet.longValue(0));
         break;
      case 162105:
         resume();
         break;
      case 162106:
         resumeFrom(valueSet.longValue(0));
         break;
      case 162107:
         release();
         break;
      case 162108:
         // Slots 0 and 1 become the two int arguments, in that order.
         setSurfaceSize(valueSet.intValue(0), valueSet.intValue(1));
         break;
      case 162109:
         // Slot 0 is the long, and slots 1 and 2 are the two ints.
         startAt(valueSet.longValue(0), valueSet.intValue(1), valueSet.intValue(2));
      }

      this.onExtraCall(i, valueSet, cl);
      return null;
   }

   @Override
   public ValueSet values() {
      // The ValueSet is built on first request and then reused for later calls.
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
   protected void onExtraCall(int i, ValueSet valueSet, Class cl) {
   }

   public abstract void pause();

   public abstract void release();

   public abstract void resume();

   public abstract void resumeFrom(long l);

   public abstract void seekTo(long l);

   public abstract void setSurfaceSize(int i, int j);

   public abstract void start(long l);

   public abstract void startAt(long l, int i, int j);
}
