// Stand-in for the ad SDK (an ad service, not rebuilt): builds the data an interactive render gets: the size of its container.
package com.bytedance.sdk.openadsdk.core.ugeno;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.Map;

import org.json.JSONObject;

public class UGenUtils {
    public static JSONObject buildData(AdModel ad, ViewGroup container) {
        return new JSONObject(Map.of("width", container.getWidth(), "height", container.getHeight()));
    }
}
