// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's holder of the application context, here the running application.
package com.bytedance.sdk.openadsdk;

import android.app.ActivityThread;
import android.content.Context;

public class TTAppContextHolder {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
