/*
 * Tests the download bridges, which turn download status, item click and compliance dialog
 * callbacks into numbered events on an event listener. They also expose download controller, event
 * config and short info objects as value sets. Reads go through values() to the wrapped object's
 * getters. Writes go through call() with a code and the argument under its own key.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.ad.ButtonClickEventListener;
import com.bytedance.sdk.openadsdk.api.ad.DownloadControllerBridge;
import com.bytedance.sdk.openadsdk.api.ad.DownloadEventConfigBridge;
import com.bytedance.sdk.openadsdk.api.ad.DownloadShortInfoBridge;
import com.bytedance.sdk.openadsdk.api.ad.DownloadStatusEventListener;
import com.bytedance.sdk.openadsdk.api.ad.ItemClickEventListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.model.DownloadShortInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadBridgesTest {
    private final Rec rec = new Rec();

    @Test
    public void downloadCallbacksBecomeEvents() {
        EventListener listener = rec.of(EventListener.class);
        DownloadShortInfo info = new DownloadShortInfo();
        info.id = 42;
        DownloadStatusEventListener status = new DownloadStatusEventListener(listener);
        status.onIdle();
        // The progress 40 rides under 223608, next to the wrapped info under 223607.
        status.onDownloadActive(info, 40);
        // Even a null info is wrapped in a DownloadShortInfoBridge under 223607.
        status.onInstalled(null);
        // The three null arguments still arrive as one model bridge, one config bridge and one
        // controller bridge.
        new ItemClickEventListener(listener).onItemClick(null, null, null);
        new ButtonClickEventListener(listener).handleComplianceDialog(true);
        new ButtonClickEventListener(listener).handleMarketFailedComplianceDialog();
        // The idle and market-failed events carry no values, so they are logged with null.
        assertEquals(Arrays.asList("onEvent[223600, null]",
                "onEvent[223602, false/-1{223607=DownloadShortInfoBridge, 223608=40}]",
                "onEvent[223605, false/-1{223607=DownloadShortInfoBridge}]",
                "onEvent[223200, false/-1{223201=DownloadModelBridge, 223202=DownloadEventConfigBridge, "
                        + "223203=DownloadControllerBridge}]",
                "onEvent[223100, false/-1{223101=true}]", "onEvent[223110, null]"), rec.log);
        // 223702 reads the info's id as a long, and with no info it gives -1.
        assertEquals(42L, new DownloadShortInfoBridge(info).values().longValue(223702));
        assertEquals(-1L, new DownloadShortInfoBridge(null).values().longValue(223702));
    }

    /** The extra object sits under 223310, the end of the run 223300-223310, and no key 2233010 appears. */
    @Test
    public void controllerAndConfigBridgesReadAndWriteThrough() {
        Object extra = new Object();
        // These answers set what the recorder returns from the named getters.
        rec.answers.put("getExtraObject", extra);
        rec.answers.put("getLinkMode", 2);
        DownloadControllerBridge controller = new DownloadControllerBridge(rec.of(DownloadController.class));
        assertSame(extra, controller.values().objectValue(223310, Object.class));
        assertEquals(2, controller.values().intValue(223300));
        assertFalse(controller.values().keys().contains(2233010));
        // Code 223311 with the value under 223320 reaches setDownloadMode, and 223517 with 223518
        // reaches setRefer.
        controller.call(223311, ValueSetBuilder.create().putObject(223320, 3).build(), Void.class);
        new DownloadEventConfigBridge(rec.of(DownloadEventConfig.class))
                .call(223517, ValueSetBuilder.create().putString(223518, "feed").build(), Void.class);
        // Reading values() also called logged getters, so only the last two entries, which come
        // from the two writes, are compared.
        assertEquals(Arrays.asList("setDownloadMode[3]", "setRefer[feed]"),
                rec.log.subList(rec.log.size() - 2, rec.log.size()));
    }

    /** Code 223700 answers the equality test and code 223701 returns the hash. */
    @Test
    public void shortInfoBridgeAnswersEqualityAndHash() {
        DownloadShortInfo info = new DownloadShortInfo();
        DownloadShortInfoBridge bridge = new DownloadShortInfoBridge(info);
        assertEquals(info.hashCode(), (int) bridge.call(223701, ValueSetBuilder.EMPTY, Integer.class));
        // Comparing against the same info object under key 223709 answers true.
        assertEquals(true, bridge.call(223700, ValueSetBuilder.create().putObject(223709, info).build(), Boolean.class));
    }
}
