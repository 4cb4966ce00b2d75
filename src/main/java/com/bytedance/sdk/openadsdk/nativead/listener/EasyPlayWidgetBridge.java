/*
 * Dispatches codes 144101 to 144105 to a TTNativeAd.EasyPlayWidgetListener. The info and
 * render-result events pass a JSONObject from slot 0, and close passes nothing. Code 144102 is the
 * only query: it returns the listener's estimated interaction area directly and skips onExtraCall.
 * Every other call returns null after the hook.
 */
package com.bytedance.sdk.openadsdk.nativead.listener;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

public class EasyPlayWidgetBridge implements Bridge {
   private final TTNativeAd.EasyPlayWidgetListener listener;
   private ValueSet valueSet;

   public EasyPlayWidgetBridge(TTNativeAd.EasyPlayWidgetListener listener) {
      this.listener = listener;
      this.valueSet = ValueSetBuilder.EMPTY;
   }

   @Override
   public <T> T call(int code, ValueSet valueSet, Class<T> returnType) {
      if (listener == null) {
         return null;
      } else {
         switch(code) {
         case 144101:
            listener.onInfo(valueSet.objectValue(0, JSONObject.class));
            break;
         case 144102:
            // The cast is unchecked, so a returnType that does not match the listener's result
            // fails only where the caller uses it.
            return (T) listener.getEstimatedInteractionArea();
         case 144103:
            listener.onCanRenderSuccess(valueSet.objectValue(0, JSONObject.class));
            break;
         case 144104:
            listener.onCanRenderFail(valueSet.objectValue(0, JSONObject.class));
            break;
         case 144105:
            listener.onClose();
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
