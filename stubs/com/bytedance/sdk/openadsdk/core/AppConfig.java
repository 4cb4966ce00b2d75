// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's app settings; multi-process mode is off.
package com.bytedance.sdk.openadsdk.core;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private boolean enabled;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK runs across processes. */
    public boolean isEnabled() {
        return enabled;
    }
}
