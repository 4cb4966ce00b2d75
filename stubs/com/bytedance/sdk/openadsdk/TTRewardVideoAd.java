// Stand-in for the ad SDK (an ad service, not rebuilt): the reward-video listener and play-again controller the app implements.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean success, int rewardType, String rewardName, int rewardAmount, String errorMsg);

        void onRewardArrived(boolean playComplete, int rewardType, Bundle rewardBundle);

        void onSkippedVideo();
    }

    interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int code, Callback callback);

        interface Callback {
            void onConditionReturn(Bundle params);
        }
    }
}
