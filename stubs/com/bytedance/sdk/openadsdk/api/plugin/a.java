package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK plug-in's preferences helper: hands on to the context's own
 * SharedPreferences. Only the member called.
 */
public final class a {
    private a() {
    }

    public static SharedPreferences a(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
