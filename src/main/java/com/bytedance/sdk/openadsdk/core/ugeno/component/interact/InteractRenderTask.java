/*
 * Runnable that renders an interactive template into a given container for the ad held by the
 * owning InteractController. run builds a RenderConfig from the ad data, the JSON template, the
 * container's current size and the SDK render option. It then creates a Renderer and attaches
 * event, action and render listeners, each wrapping this task so they can reach its fields.
 * Nothing happens when the controller has no ad info.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.ContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.UGenUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.render.RenderConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.render.Renderer;

import org.json.JSONObject;

class InteractRenderTask implements Runnable {
    final boolean flag;
    final ViewGroup container;
    final View view;
    final JSONObject json;
    /**
     * Owning controller, which supplies adInfo, the callback and the result reported during run.
     */
    final InteractController outer;

    InteractRenderTask(InteractController controller, ViewGroup viewGroup, JSONObject json, View view, boolean flag) {
        this.outer = controller;
        this.container = viewGroup;
        this.json = json;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (this.outer.adInfo != null) {
            RenderConfig.Builder builder = new RenderConfig.Builder();
            builder.setData(UGenUtils.buildData(this.outer.adInfo, this.container));
            builder.setJson(this.json);
            builder.setHandler(new NativeExpressHandler());
            // Size is read when run executes, so the container must already be laid out; before
            // layout both values are 0.
            int height = this.container.getHeight();
            int width = this.container.getWidth();
            builder.setHeight(height);
            builder.setWidth(width);
            builder.setRenderOption(SdkSettings.getInstance().getRenderOption());
            RenderConfig config = builder.build();

            Renderer renderer = new Renderer(ContextHolder.getContext(), this.outer.adInfo, config, this.container);
            renderer.setEventListener(new InteractEventListener(this));
            renderer.setActionListener(new InteractActionListener(this));
            // The controller's callback gets getResult() here, before the render listener is
            // attached.
            this.outer.callback.onResult(this.outer.getResult());
            renderer.setRenderListener(new InteractRenderListener(this));
        }
    }
}
