// Stand-in for the ad SDK (an ad service, not rebuilt): the controller of an interactive ad: the ad and the callback told its result.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import org.json.JSONObject;

public class InteractController {
    AdModel adInfo;
    Callback callback;
    private final JSONObject result = new JSONObject();

    JSONObject getResult() {
        return result;
    }

    interface Callback {
        void onResult(JSONObject result);
    }
}
