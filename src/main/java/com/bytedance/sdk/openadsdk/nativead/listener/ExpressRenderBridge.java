/*
 * Forwards a render-success event, code 142101, to a TTNativeAd.ExpressRenderListener, unpacking
 * the rendered View, its width and height, and an express flag from slots 0 to 3. Other codes only
 * reach onExtraCall. A null listener makes every call return null without running the hook.
 */
package com.bytedance.sdk.openadsdk.nativead.listener;

import app.valueset.builder.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class ExpressRenderBridge implements Bridge {
   private final TTNativeAd.ExpressRenderListener listener;
   private ValueSet valueSet;

   public ExpressRenderBridge(TTNativeAd.ExpressRenderListener listener) {
      this.listener = listener;
      this.valueSet = ValueSetBuilder.EMPTY;
   }

   @Override
   public <T> T call(int code, ValueSet valueSet, Class<T> returnType) {
      if (listener == null) {
         return null;
      } else {
         if (code == 142101) {
            View view = valueSet.objectValue(0, View.class);
            // Width and height are read as floats from slots 1 and 2 and passed on unchanged.
            float width = valueSet.floatValue(1);
            float height = valueSet.floatValue(2);
            boolean isExpress = valueSet.booleanValue(3);
            this.listener.onRenderSuccess(view, width, height, isExpress);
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
