// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the render context
// of a component, with the extra values handed to its web content.
package com.bytedance.adsdk.ugeno;

import java.util.HashMap;
import java.util.Map;

public class UGenContext {
    private final Map<String, Object> extras = new HashMap<>();

    /** The extra values. */
    public Map<String, Object> getExtras() {
        return extras;
    }
}
