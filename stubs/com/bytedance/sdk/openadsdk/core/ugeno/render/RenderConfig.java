// Stand-in for the ad SDK (an ad service, not rebuilt): the settings of one render.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressHandler;

import org.json.JSONObject;

public class RenderConfig {
    JSONObject data;
    JSONObject json;
    NativeExpressHandler handler;
    float width;
    float height;
    int renderOption;

    public static class Builder {
        private final RenderConfig config = new RenderConfig();

        public void setData(JSONObject data) { config.data = data; }
        public void setJson(JSONObject json) { config.json = json; }
        public void setHandler(NativeExpressHandler handler) { config.handler = handler; }
        public void setWidth(float width) { config.width = width; }
        public void setHeight(float height) { config.height = height; }
        public void setRenderOption(int renderOption) { config.renderOption = renderOption; }

        public RenderConfig build() {
            return config;
        }
    }
}
