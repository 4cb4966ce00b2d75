// Stand-in for the ad SDK (an ad service, not rebuilt): a feed ad and the video interfaces the app implements.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoAutoStart();

        void reportVideoBreak(long currentPlayTime);

        void reportVideoContinue(long currentPlayTime);

        void reportVideoError(long currentPlayTime, int errorCode, int extraCode);

        void reportVideoFinish();

        void reportVideoPause(long currentPlayTime);

        void reportVideoStart();

        void reportVideoStartError(int errorCode, int extraCode);
    }

    interface VideoRewardListener {
        void onFeedRewardCountDown(int count);
    }

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
