/*
 * Checks, under Robolectric, how the mediation bridges turn numbered calls with ValueSet arguments
 * into typed method calls and back. An anonymous handler records what each decoded call delivers.
 * Anonymous info and event bridges are read through their proxies. The singleton entry bridge is
 * driven through activity lifecycle changes and a delegate. Rec supplies the recorded sinks,
 * listeners and callers, and its shared log holds the order in which calls reached them.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.AdEventBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.AdInfoBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.proxy.AdActionProxy;
import com.bytedance.sdk.openadsdk.mediation.ad.proxy.AdInfoProxy;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdapterHandler;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationLifecycleCaller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationResult;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationResultPayload;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationSlotAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.callback.MediationAdLoaderBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.callback.MediationCountBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.callback.MediationInitBridge;
import com.bytedance.sdk.openadsdk.mediation.init.config.MediationInitConfig;
import com.bytedance.sdk.openadsdk.params.NetworkParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * Each test gets a fresh instance, so the log and answers start empty; every proxy made from
     * it writes to the same log.
     */
    private final Rec rec = new Rec();

    @Test
    public void adapterHandlerDecodesEachCall() {
        List<Object> got = new ArrayList<>();
        // Each method that the decoded calls should reach appends a readable line to got, so the
        // assertion below fixes both the decoding and the order of calls.
        MediationAdapterHandler handler = new MediationAdapterHandler() {
            public void initSdk(Context context) { }
            public void requestPermissions(Context context, int[] requestCode) { }
            public void setState(int states) { got.add("state " + states); }
            public void setAppId(String appId) { }
            public void setExtras(Map<String, Object> extraData) { }
            public int getMediationCount(MediationCountBridge bridge) { return 12; }
            public void initAdapters(Activity a, List<MediationResult> slots, int type, int errorCode, Bridge extra) {
                // type and errorCode are appended as text, not added: type 1 and error code 2
                // print as 12.
                got.add("adapters " + slots.size() + " status " + slots.get(0).getStatusCode() + " " + type + errorCode);
            }
            public void initWithConfig(MediationInitConfig config) { }
            public void initWithNetworkParams(NetworkParams params) { got.add("network " + params.getCreativeId()); }
            public void loadAdWithListener(Context c, MediationSlotAdapter slot, MediationAdLoaderBridge b, Bridge cb) { }
            public void loadAd(Context c, MediationSlotAdapter params, MediationInitBridge b, Bridge cb) { }
            public Object queryValue(int keyId, ValueSet params) { return "value " + keyId + params.stringValue(0); }
            public Map<String, Object> getInfo() { return Collections.emptyMap(); }
        };
        // Any method named call on a recorded proxy now answers 7, and the status code read from
        // the sink wrapped as the only MediationResult comes back as that 7.
        rec.answers.put("call", 7);
        // Key 1 holds the list of slot bridges, here one recorded sink; keys 2 and 3 supply the
        // type and error code handed to initAdapters.
        handler.call(270013, ValueSetBuilder.create().putObject(1, Collections.singletonList(rec.sink()))
                .putInt(2, 1).putInt(3, 2).build(), Void.class);
        // The network params arrive as a nested ValueSet at key 0; getCreativeId on the resulting
        // NetworkParams reads the string stored under 262105.
        handler.call(270016, ValueSetBuilder.create().putObject(0,
                ValueSetBuilder.create().putString(262105, "cr").build()).build(), Void.class);
        // The int at key 0 is passed straight to setState.
        handler.call(270019, ValueSetBuilder.create().putInt(0, 4).build(), Void.class);
        assertEquals(Arrays.asList("adapters 1 status 7 12", "network cr", "state 4"), got);
        // The answer is whatever getMediationCount returns; this handler ignores the bridge
        // argument.
        assertEquals(12, (int) handler.call(270020, ValueSetBuilder.EMPTY, Integer.class));
        // keyId comes from the int at key 0 and the params from the ValueSet at key 1, so 5 and x
        // join into value 5x.
        assertEquals("value 5x", handler.call(271043, ValueSetBuilder.create().putInt(0, 5)
                .putObject(1, ValueSetBuilder.create().putString(0, "x").build()).build(), String.class));
    }

    /** AdInfoProxy.getAdSlot sends the slot code 271033, not the extras code 271034. */
    @Test
    public void nativeAdBridgesAnswerTheirProxies() {
        // Each getter returns a distinct number, so a proxy that reads the wrong getter puts a
        // wrong value into the list below.
        AdInfoBridge info = new AdInfoBridge() {
            public int getAdId() { return 1; }
            public int getAdType() { return 2; }
            public int getAdWidth() { return 3; }
            public int getAdHeight() { return 4; }
            public int getAdStatus() { return 5; }
            public int getAdOrder() { return 6; }
            public int getAdFlags() { return 7; }
            public int getAdScore() { return 8; }
            public int getAdLevel() { return 9; }
            public int getAdRank() { return 10; }
            public int getAdGroup() { return 11; }
            public int getAdCount() { return 12; }
            public int getAdSlot() { return 13; }
            public Map<String, Integer> getAdExtras() { return Collections.emptyMap(); }
        };
        AdInfoProxy proxy = new AdInfoProxy(info);
        // Expected order: id 1, status 5, order 6, slot 13.
        assertEquals(Arrays.asList(1, 5, 6, 13), Arrays.asList(proxy.getAdId(), proxy.getAdStatus(),
                proxy.getAdOrder(), proxy.getAdSlot()));

        List<String> got = new ArrayList<>();
        // onAdEvent reports through the action proxy it receives, and onAdClosed records that the
        // close hook ran.
        MediationLifecycleCaller lifecycle = new MediationLifecycleCaller(new AdEventBridge() {
            public void onAdEvent(AdActionProxy adAction) { adAction.report(2, "spam"); }
            public void onAdClosed() { got.add("closed"); }
        });
        // The two sends are checked only together: after both, the close hook has run once, and
        // the report made in onAdEvent has reached the recorded payload as a single call with code
        // 268013, the type at key 0 and the text at key 1.
        lifecycle.sendPrepare();
        lifecycle.sendResult(rec.of(MediationResultPayload.class));
        assertEquals(Collections.singletonList("closed"), got);
        assertEquals(Collections.singletonList("call[268013, {0=2, 1=spam}, Void]"), rec.log);
    }

    @Test
    public void entryBridgeAnswersAndSignalsForegroundAndBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // Call code 2 must return this same shared object, and code 3 the application context.
        MediationBridge entry = MediationBridge.getInstance();
        assertSame(entry, entry.call(2, ValueSetBuilder.EMPTY, Object.class));
        assertSame(app, entry.call(3, ValueSetBuilder.EMPTY, Context.class));
        // Its values() set answers 5 for key 10000.
        assertEquals(5, entry.values().intValue(10000));

        // Registering the bridge's lifecycle callbacks lets activity start and stop reach it.
        app.registerActivityLifecycleCallbacks(entry.getActivityCallbacks());
        // Code 9 registers the EventListener found at key 0, here a recorded proxy.
        entry.call(9, ValueSetBuilder.create().putObject(0, rec.of(EventListener.class)).build(), Void.class);
        // Starting the activity makes the listener hear onEvent with 1, and stopping it gives
        // onEvent with 0, both with null values, as the first two log entries show.
        Robolectric.buildActivity(Activity.class).setup().stop();
        Caller caller = rec.of(Caller.class);
        // The delegate hands out the recorded caller only for id 4, and null for every other id.
        entry.setDelegate(id -> id == 4 ? caller : null);
        // Code 6 ends up as a call on the recorded caller with empty values and Void, the third
        // log entry.
        entry.call(6, ValueSetBuilder.EMPTY, Void.class);
        // Code 10 asks the delegate for the caller whose id is the int at key 0.
        assertSame(caller, entry.call(10, ValueSetBuilder.create().putInt(0, 4).build(), Caller.class));
        assertEquals(Arrays.asList("onEvent[1, null]", "onEvent[0, null]", "call[6, {}, Void]"), rec.log);
    }
}
