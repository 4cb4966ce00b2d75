// Stand-in for the ad SDK (an ad service, not rebuilt): the draw-feed video listener the app implements.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
