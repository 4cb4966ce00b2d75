/*
 * Converts interaction codes 141101 to 141103 into TTNativeAd.AdInteractionListener callbacks.
 * Click and creative-click events carry the clicked View in slot 0 and a Bridge in slot 1, while a
 * show event carries only the Bridge, in slot 0. Each Bridge is wrapped in a new
 * AdInteractionWrapper before it reaches the listener. Any code then runs onExtraCall, except when
 * the listener is null, in which case call returns null straight away.
 */
package com.bytedance.sdk.openadsdk.nativead.listener;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.wrapper.api.impl.AdInteractionWrapper;

public class AdInteractionBridge implements Bridge {
   private final TTNativeAd.AdInteractionListener listener;
   private ValueSet valueSet;

   public AdInteractionBridge(TTNativeAd.AdInteractionListener listener) {
      this.listener = listener;
      this.valueSet = ValueSetBuilder.EMPTY;
   }

   @Override
   public <T> T call(int code, ValueSet valueSet, Class<T> returnType) {
      if (listener == null) {
         return null;
      } else {
         switch(code) {
         case 141101:
            // The View is in slot 0 and the Bridge in slot 1, both for this case and for creative
            // clicks.
            this.listener.onAdClicked(valueSet.objectValue(0, View.class), new AdInteractionWrapper(valueSet.objectValue(1, Bridge.class)));
            break;
         case 141102:
            this.listener.onAdCreativeClick(valueSet.objectValue(0, View.class), new AdInteractionWrapper(valueSet.objectValue(1, Bridge.class)));
            break;
         case 141103:
            // With no View for a show event, the Bridge sits in slot 0 instead of slot 1.
            this.listener.onAdShow(new AdInteractionWrapper(valueSet.objectValue(0, Bridge.class)));
         }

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
