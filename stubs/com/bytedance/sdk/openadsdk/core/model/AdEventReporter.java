// Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's event upload; a click is written to the log (tag AdEventReporter)
// instead of being sent.
package com.bytedance.sdk.openadsdk.core.model;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.click.ClickInfo;

import java.util.Map;

public class AdEventReporter {
    public static void reportClickEvent(String label, AdModel ad, ClickInfo clickInfo, String tag, boolean valid,
                                        Map<String, Object> extra, int position, boolean fromWeb) {
        Log.i("AdEventReporter", label + " " + tag + " " + clickInfo);
    }
}
