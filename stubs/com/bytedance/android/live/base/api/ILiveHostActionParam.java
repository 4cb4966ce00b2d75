// Stand-in for the live SDK's host hook (an ad service, not rebuilt): where the host logs live events.
package com.bytedance.android.live.base.api;

import java.util.Map;

public interface ILiveHostActionParam {
    void logEvent(boolean sendNow, String eventName, String category, Map<String, String> params);
}
