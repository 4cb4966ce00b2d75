/*
 * Tests the ad object bridges and the event reporters against a recorder whose log holds each
 * received call as its name and arguments. An anonymous ImageAdBridge shows three things. Its
 * getters appear as numeric keys in values(), setter codes arriving through call() unwrap the
 * bridged listener, and each code reaches the matching setter. The event tests show that
 * ProxyBridge hands a call to its host as is, and that each reporter method sends its own code
 * with its arguments under keys 0, 1, 2 and so on.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.ImageAdBridge;
import com.bytedance.sdk.openadsdk.bridge.ProxyBridge;
import com.bytedance.sdk.openadsdk.drawfeed.call.DrawFeedAdCaller;
import com.bytedance.sdk.openadsdk.drawfeed.listener.DrawVideoListenerBridge;
import com.bytedance.sdk.openadsdk.events.CustomEventReporter;
import com.bytedance.sdk.openadsdk.events.EventReporter;
import com.bytedance.sdk.openadsdk.feed.video.listener.FeedRewardListenerBridge;
import com.bytedance.sdk.openadsdk.feed.video.player.AbstractPlayerBridge;
import com.bytedance.sdk.openadsdk.feed.video.sender.RewardCountDownSender;
import com.bytedance.sdk.openadsdk.feed.video.sender.VideoEventSender;
import com.bytedance.sdk.openadsdk.live.event.LiveEventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdObjectBridgesTest {
    /**
     * The shared recorder builds recording implementations of listener interfaces and sinks, and
     * its log keeps calls in arrival order.
     */
    private final Rec rec = new Rec();

    /** Properties go out through values(), setters come in through call() and every code reaches dispatchCall. */
    @Test
    public void adObjectBridgeShowsPropertiesAndTakesSetters() {
        List<Object> got = new ArrayList<>();
        ImageAdBridge ad = new ImageAdBridge() {
            public double getRatio() { return 1.5; }
            public void setHandler(VideoEventSender c) { }
            // Answering the setter with a count-down of 3 shows that the wrapped reward listener
            // came through as a working sender.
            public void setListener(RewardCountDownSender r) { r.sendRewardCountDown(3); }
            public AbstractPlayerBridge getMetrics() { return null; }
            public int getCount() { return 2; }
            public int getMaxCount() { return 5; }
            public void setImage(Bitmap image, int length) { }
            // In the same way, a click retry shows that the draw listener arrived wrapped as a
            // caller.
            public void setHandler(DrawFeedAdCaller c) { c.sendClickRetry(); }
            public void setCacheEnabled(boolean v) { got.add("cache " + v); }
            @Override
            protected void dispatchCall(int code, ValueSet values, Class type) { got.add(code); }
        };
        // Codes 160001, 160003 and 160004 carry the ratio, the count and the max count.
        assertEquals(1.5, ad.values().doubleValue(160001), 0);
        assertEquals(2, ad.values().intValue(160003));
        assertEquals(5, ad.values().intValue(160004));
        ad.call(160102, ValueSetBuilder.create().putObject(0,
                new FeedRewardListenerBridge(rec.of(TTFeedAd.VideoRewardListener.class))).build(), Void.class);
        ad.call(170103, ValueSetBuilder.create().putObject(0,
                new DrawVideoListenerBridge(rec.of(TTDrawFeedAd.DrawVideoListener.class))).build(), Void.class);
        // The boolean under key 0 becomes the argument of setCacheEnabled.
        ad.call(170101, ValueSetBuilder.create().putBoolean(0, true).build(), Void.class);
        // got lists each code handed to dispatchCall. For 170101 the setter ran first, since its
        // entry comes before the code.
        assertEquals(Arrays.asList(160102, 170103, "cache true", 170101), got);
        assertEquals(Arrays.asList("onFeedRewardCountDown[3]", "onClickRetry[]"), rec.log);

        // The proxy's call lands on the host unchanged, as the third log entry after the two
        // listener calls.
        new ProxyBridge(rec.sink()).call(241102, ValueSetBuilder.create().putBoolean(0, true).build(), Void.class);
        assertEquals("call[241102, {0=true}, Void]", rec.log.get(2));
    }

    @Test
    public void customAndTrackEventsReachTheHostBridge() {
        EventReporter reporter = new EventReporter(rec.sink());
        reporter.reportSimpleEvent();
        reporter.reportTimedEvent(1L, 2L, "a", "b");
        reporter.reportSingleIdEvent(3L, "c", "d");
        reporter.reportPairEvent("e", "f");
        new CustomEventReporter(rec.sink()).reportMapEvent(4, Collections.emptyMap());
        new LiveEventLogger(rec.sink()).logEvent(true, "enter", "live", Collections.emptyMap());
        // With no host, reportDurationEvent records nothing and does not throw, so the log below
        // has six entries.
        new EventReporter(null).reportDurationEvent(1L, 2L, "no", "host");
        // Each reporter method sends its own code with its arguments under keys 0, 1, 2 in order,
        // while the live logger sends code 1 with a null return type.
        assertEquals(Arrays.asList("call[221101, {}, Void]", "call[221102, {0=1, 1=2, 2=a, 3=b}, Void]",
                "call[221105, {0=3, 1=c, 2=d}, Void]", "call[221106, {0=e, 1=f}, Void]",
                "call[100101, {0=4, 1=EmptyMap}, Void]", "call[1, {0=true, 1=enter, 2=live, 3=EmptyMap}, null]"), rec.log);
    }
}
