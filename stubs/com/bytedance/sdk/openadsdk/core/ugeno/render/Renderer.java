// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's interactive renderer; it keeps its config and listeners and renders
// nothing itself.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class Renderer {
    private final RenderConfig config;
    private Object eventListener;
    private Object actionListener;
    private Object renderListener;

    public Renderer(Context context, AdModel ad, RenderConfig config, ViewGroup container) {
        this.config = config;
    }

    public void setEventListener(Object listener) {
        eventListener = listener;
    }

    public void setActionListener(Object listener) {
        actionListener = listener;
    }

    public void setRenderListener(Object listener) {
        renderListener = listener;
    }
}
