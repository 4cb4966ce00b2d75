// Stand-in for the ad SDK (an ad service, not rebuilt): the details of one click, as the event reporter receives them.
package com.bytedance.sdk.openadsdk.core.click;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClickInfo {
    private final Map<String, Object> values;

    private ClickInfo(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setDownX(float x) { return put("down_x", x); }
        public Builder setDownY(float y) { return put("down_y", y); }
        public Builder setUpX(float x) { return put("up_x", x); }
        public Builder setUpY(float y) { return put("up_y", y); }
        public Builder setDownTime(long time) { return put("down_time", time); }
        public Builder setUpTime(long time) { return put("up_time", time); }
        public Builder setToolType(int type) { return put("tool_type", type); }
        public Builder setDeviceId(int id) { return put("device_id", id); }
        public Builder setSource(ClickContext source) { return put("source", source); }
        public Builder setProcessType(int type) { return put("process_type", type); }
        public Builder setDensityDpi(int dpi) { return put("density_dpi", dpi); }
        public Builder setScaledDensity(float density) { return put("scaled_density", density); }
        public Builder setDensity(float density) { return put("density", density); }

        public ClickInfo build() {
            return new ClickInfo(values);
        }
    }
}
