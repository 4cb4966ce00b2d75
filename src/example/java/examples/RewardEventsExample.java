/*
 * Wraps a printing listener in a reward interaction handler and hands it to a caller. The caller
 * sends show, reward-verify, reward-arrived and close events in that order, and the output shows
 * which listener callbacks each send reaches. Reward name and amount come from the first two
 * arguments and default to coins and 10.
 */
package examples;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.reward.caller.RewardAdCaller;
import com.bytedance.sdk.openadsdk.reward.handler.RewardInteractionHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A reward-video caller over its handler: the events go out with the values given on the command line
 * (reward name, reward amount) and the app's listener prints what it received.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardEventsExample {
    public static void main(String[] args) {
        Host.run(RewardEventsExample.class, args);
    }

    @Test
    public void run() {
        List<String> args = Host.args();
        String name = args.size() > 0 ? args.get(0) : "coins";
        // A non-integer amount throws NumberFormatException before any event is sent.
        int amount = args.size() > 1 ? Integer.parseInt(args.get(1)) : 10;
        RewardAdCaller caller = new RewardAdCaller(new RewardInteractionHandler(new Listener()));
        caller.sendAdShow();
        // Passes success, reward type 1, the name, the amount and an empty error message, in the
        // order of onRewardVerify's parameters.
        caller.sendRewardVerify(true, 1, name, amount, "");
        // The bundle carries reward_name, the one key onRewardArrived reads back.
        Bundle extra = new Bundle();
        extra.putString("reward_name", name);
        caller.sendRewardArrived(true, 1, extra);
        caller.sendAdClose();
    }

    /**
     * Prints each callback it receives; onRewardArrived needs a non-null bundle, or getString
     * throws NullPointerException.
     */
    static final class Listener implements TTRewardVideoAd.RewardAdInteractionListener {
        public void onAdShow() { System.out.println("listener: onAdShow"); }
        public void onAdVideoBarClick() { System.out.println("listener: onAdVideoBarClick"); }
        public void onAdClose() { System.out.println("listener: onAdClose"); }
        public void onVideoComplete() { System.out.println("listener: onVideoComplete"); }
        public void onVideoError() { System.out.println("listener: onVideoError"); }
        public void onSkippedVideo() { System.out.println("listener: onSkippedVideo"); }

        public void onRewardVerify(boolean success, int rewardType, String rewardName, int rewardAmount, String errorMsg) {
            System.out.println("listener: onRewardVerify success=" + success + " type=" + rewardType
                    + " name=" + rewardName + " amount=" + rewardAmount);
        }

        public void onRewardArrived(boolean playComplete, int rewardType, Bundle rewardBundle) {
            System.out.println("listener: onRewardArrived complete=" + playComplete + " type=" + rewardType
                    + " reward_name=" + rewardBundle.getString("reward_name"));
        }
    }
}
