// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): an event of a
// component with its JSON config.
package com.bytedance.adsdk.ugeno.event;

import org.json.JSONObject;

public class UGenEvent {
    private final JSONObject config;

    public UGenEvent(JSONObject config) {
        this.config = config;
    }

    /** The event's config. */
    public JSONObject getConfig() {
        return config;
    }
}
