/*
 * Tests the caller, handler and bridge chains for several kinds of callback: reward video,
 * play-again, dislike, feed video, custom player, native express, draw feed, native interaction,
 * easy-play and express render. In most tests a caller's send methods pass through a bridge to a
 * recording listener built by Rec. The log must then list the listener methods, with their
 * arguments, in call order. Arguments that are not plain values appear in the log by type name, so
 * a null ad handed to a sender can still show up as a wrapper object.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.dislike.caller.DislikeCaller;
import com.bytedance.sdk.openadsdk.dislike.handler.DislikeHandler;
import com.bytedance.sdk.openadsdk.drawfeed.call.DrawFeedAdCaller;
import com.bytedance.sdk.openadsdk.drawfeed.listener.DrawVideoListenerBridge;
import com.bytedance.sdk.openadsdk.feed.video.CustomizeVideoBridge;
import com.bytedance.sdk.openadsdk.feed.video.listener.FeedRewardListenerBridge;
import com.bytedance.sdk.openadsdk.feed.video.listener.FeedVideoListenerBridge;
import com.bytedance.sdk.openadsdk.feed.video.player.AbstractPlayerBridge;
import com.bytedance.sdk.openadsdk.feed.video.sender.RewardCountDownSender;
import com.bytedance.sdk.openadsdk.feed.video.sender.VideoEventSender;
import com.bytedance.sdk.openadsdk.nativead.call.AdInteractionCaller;
import com.bytedance.sdk.openadsdk.nativead.call.EasyPlayWidgetCaller;
import com.bytedance.sdk.openadsdk.nativead.call.ExpressRenderCaller;
import com.bytedance.sdk.openadsdk.nativead.listener.AdInteractionBridge;
import com.bytedance.sdk.openadsdk.nativead.listener.EasyPlayWidgetBridge;
import com.bytedance.sdk.openadsdk.nativead.listener.ExpressRenderBridge;
import com.bytedance.sdk.openadsdk.nativeexpress.call.ExpressVideoAdCaller;
import com.bytedance.sdk.openadsdk.nativeexpress.call.NativeExpressAdDismissCaller;
import com.bytedance.sdk.openadsdk.nativeexpress.listener.ExpressVideoAdListenerBridge;
import com.bytedance.sdk.openadsdk.nativeexpress.listener.NativeExpressAdDismissListenerBridge;
import com.bytedance.sdk.openadsdk.reward.bridge.AbstractBridge;
import com.bytedance.sdk.openadsdk.reward.caller.RewardAdCaller;
import com.bytedance.sdk.openadsdk.reward.caller.RewardPlayAgainCaller;
import com.bytedance.sdk.openadsdk.reward.handler.RewardInteractionHandler;
import com.bytedance.sdk.openadsdk.reward.handler.RewardPlayAgainHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each caller sends through its handler bridge and the app's listener receives the call. */
@RunWith(RobolectricTestRunner.class)
public class ListenerBridgesTest {
    /**
     * There is one recorder per test instance, and since JUnit builds a new instance for each test
     * method, its log and answers start empty in every test.
     */
    private final Rec rec = new Rec();

    @Test
    public void rewardVideoEventsReachTheListener() {
        RewardAdCaller caller = new RewardAdCaller(
                new RewardInteractionHandler(rec.of(TTRewardVideoAd.RewardAdInteractionListener.class)));
        caller.sendAdShow();
        caller.sendAdClose();
        // The five reward-verify arguments arrive on onRewardVerify in the same order.
        caller.sendRewardVerify(true, 2, "coins", 10, "none");
        // The Bundle reaches onRewardArrived and is logged by its type name.
        caller.sendRewardArrived(true, 1, new Bundle());
        caller.sendSkippedVideo();
        assertEquals(Arrays.asList("onAdShow[]", "onAdClose[]", "onRewardVerify[true, 2, coins, 10, none]", "onRewardArrived[true, 1, Bundle]",
                "onSkippedVideo[]"), rec.log);
    }

    @Test
    public void playAgainConditionMakesTheRoundTrip() {
        List<Object> got = new ArrayList<>();
        // The fake handler answers at once: it puts the code into a Bundle and hands that Bundle
        // to the callback.
        RewardPlayAgainHandler handler = new RewardPlayAgainHandler((code, callback) -> {
            Bundle answer = new Bundle();
            answer.putInt("code", code);
            callback.onConditionReturn(answer);
        });
        // The AbstractBridge passed here is the callback end of the round trip.
        new RewardPlayAgainCaller(handler).sendPlayAgainCondition(7, new AbstractBridge() {
            @Override
            public void handleConditionReturn(Bundle data) {
                got.add(data.getInt("code"));
            }

            @Override
            protected void dispatch(int methodId, ValueSet values, Class returnType) {
                got.add(methodId);
            }
        });
        // 7 is the condition code returned through handleConditionReturn, and 123101 is recorded
        // by dispatch after it.
        assertEquals(Arrays.asList(7, 123101), got);
    }

    @Test
    public void dislikeEventsReachTheCallback() {
        DislikeCaller caller = new DislikeCaller(new DislikeHandler(rec.of(TTAdDislike.DislikeInteractionCallback.class)));
        caller.sendShow();
        // The selected index, the reason text and the flag reach onSelected in order.
        caller.sendSelected(3, "boring", true);
        caller.sendCancel();
        assertEquals(Arrays.asList("onShow[]", "onSelected[3, boring, true]", "onCancel[]"), rec.log);
    }

    @Test
    public void feedVideoEventsCountDownAndPlayerCodes() {
        VideoEventSender sender = new VideoEventSender(new FeedVideoListenerBridge(rec.of(TTFeedAd.VideoAdListener.class)));
        // Sending null still gives the listener a VideoAdHandle, as the log shows.
        sender.sendVideoLoad(null);
        // The two longs arrive unchanged and in order.
        sender.sendProgressUpdate(5L, 60L);
        sender.sendVideoError(1, 2);
        sender.sendVideoComplete(null);
        // The reward count-down goes through a separate bridge and sender but writes to the same
        // log.
        new RewardCountDownSender(new FeedRewardListenerBridge(rec.of(TTFeedAd.VideoRewardListener.class)))
                .sendRewardCountDown(9);
        assertEquals(Arrays.asList("onVideoLoad[VideoAdHandle]", "onProgressUpdate[5, 60]",
                "onVideoError[1, 2]", "onVideoAdComplete[VideoAdHandle]", "onFeedRewardCountDown[9]"), rec.log);
    }

    /** Each report reaches the player method of its own name (a start report reportVideoStart, and so on). */
    @Test
    public void customPlayerReceivesEachReportUnderItsOwnName() {
        List<String> got = new ArrayList<>();
        // CustomizeVideoBridge adapts an AbstractPlayerBridge to the CustomizeVideo interface that
        // the app calls.
        TTFeedAd.CustomizeVideo video = new CustomizeVideoBridge(new AbstractPlayerBridge() {
            // getPlayerId supplies the value that the video's getVideoUrl returns.
            public String getPlayerId() { return "url"; }
            public void reportVideoStart() { got.add("start"); }
            public void reportVideoAutoStart() { got.add("autoStart"); }
            public void reportVideoFinish() { got.add("finish"); }
            public void reportVideoBreak(long l) { got.add("break " + l); }
            public void reportVideoContinue(long l) { got.add("continue " + l); }
            // Because the numbers are joined as strings, startError 4, 5 logs as startError 45,
            // and error 6, 7, 8 logs as error 678.
            public void reportVideoStartError(int i, int j) { got.add("startError " + i + j); }
            public void reportVideoPause(long l) { got.add("pause " + l); }
            public void reportVideoError(long l, int i, int j) { got.add("error " + l + i + j); }
        });
        assertEquals("url", video.getVideoUrl());
        video.reportVideoStart();
        video.reportVideoPause(1);
        video.reportVideoContinue(2);
        video.reportVideoFinish();
        video.reportVideoBreak(3);
        video.reportVideoAutoStart();
        video.reportVideoStartError(4, 5);
        video.reportVideoError(6, 7, 8);
        assertEquals(Arrays.asList("start", "pause 1", "continue 2", "finish", "break 3", "autoStart",
                "startError 45", "error 678"), got);
    }

    @Test
    public void nativeExpressDrawEasyPlayAndRenderCallbacks() {
        View view = new View(RuntimeEnvironment.getApplication());
        NativeExpressAdDismissCaller express = new NativeExpressAdDismissCaller(
                new NativeExpressAdDismissListenerBridge(rec.of(TTNativeExpressAd.AdInteractionListener.class)));
        // The view and the position 1 pass through, and the view appears in the log as View.
        express.sendAdClicked(view, 1);
        express.sendRenderFail(view, "bad", 3);
        express.sendAdDismiss();
        ExpressVideoAdCaller video = new ExpressVideoAdCaller(
                new ExpressVideoAdListenerBridge(rec.of(TTNativeExpressAd.ExpressVideoAdListener.class)));
        // The express video listener takes no ad argument, so these events log with empty brackets
        // or with just the two progress values.
        video.sendVideoLoad();
        video.sendProgressUpdate(10L, 20L);
        video.sendVideoAdComplete();
        DrawFeedAdCaller draw = new DrawFeedAdCaller(
                new DrawVideoListenerBridge(rec.of(TTDrawFeedAd.DrawVideoListener.class)));
        // Draw callbacks carry no arguments.
        draw.sendClick();
        draw.sendClickRetry();
        AdInteractionCaller interaction = new AdInteractionCaller(
                new AdInteractionBridge(rec.of(TTNativeAd.AdInteractionListener.class)));
        // A null interaction argument reaches the listener as an AdInteractionWrapper.
        interaction.sendAdClicked(view, null);
        interaction.sendAdCreativeClick(view, null);
        interaction.sendAdShow(null);
        JSONObject area = new JSONObject();
        // The recorder returns this area from getEstimatedInteractionArea and also records that
        // call in the log.
        rec.answers.put("getEstimatedInteractionArea", area);
        EasyPlayWidgetCaller easyPlay = new EasyPlayWidgetCaller(
                new EasyPlayWidgetBridge(rec.of(TTNativeAd.EasyPlayWidgetListener.class)));
        easyPlay.sendInfo(area);
        // The same object comes back, so the bridge passes the listener's answer straight through.
        assertSame(area, easyPlay.getEstimatedInteractionArea());
        easyPlay.sendClose();
        // The floats 8 and 9 and the flag reach onRenderSuccess unchanged.
        new ExpressRenderCaller(new ExpressRenderBridge(rec.of(TTNativeAd.ExpressRenderListener.class)))
                .sendRenderSuccess(view, 8f, 9f, true);
        // The expected list follows the send order across all six chains, including the getter
        // call between onInfo and onClose.
        assertEquals(Arrays.asList("onAdClicked[View, 1]", "onRenderFail[View, bad, 3]", "onAdDismiss[]",
                "onVideoLoad[]", "onProgressUpdate[10, 20]", "onVideoAdComplete[]",
                "onClick[]", "onClickRetry[]",
                "onAdClicked[View, AdInteractionWrapper]", "onAdCreativeClick[View, AdInteractionWrapper]",
                "onAdShow[AdInteractionWrapper]",
                "onInfo[JSONObject]", "getEstimatedInteractionArea[]", "onClose[]", "onRenderSuccess[View, 8.0, 9.0, true]"), rec.log);
    }
}
