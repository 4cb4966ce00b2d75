// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's settings; the render option is the default, 0.
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private int renderOption;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public int getRenderOption() {
        return renderOption;
    }
}
