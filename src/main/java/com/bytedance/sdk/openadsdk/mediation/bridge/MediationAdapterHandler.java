/*
 * Base class for a mediation adapter that receives numbered bridge calls and routes each one to an
 * abstract method. It unpacks positional slots of the incoming ValueSet and wraps raw bridges and
 * sets in typed helpers such as MediationResult, MediationSlotAdapter and MediationInitConfig.
 * Codes 270020, 270024 and 271043 return a result directly. Every other code, known or not, falls
 * through to the onCall hook and yields null. values() builds its set on first request and reuses
 * it.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.callback.MediationAdLoaderBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.callback.MediationCountBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.callback.MediationInitBridge;
import com.bytedance.sdk.openadsdk.mediation.init.config.MediationInitConfig;
import com.bytedance.sdk.openadsdk.params.NetworkParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationAdapterHandler implements Bridge {

    /**
     * Stays null until values() first runs, then caches the set built there.
     */
    private ValueSet valueSet;

    @Override
    public <T> T call(int type, ValueSet value, Class<T> cls) {
        switch (type) {
            case 270013:
                // Code 270013 carries the activity at slot 0, a list of result bridges at slot 1,
                // two ints at slots 2 and 3, and a callback bridge at slot 4.
                Activity ctx = value.objectValue(0, Activity.class);
                List<Bridge> rawSlots = value.objectValue(1, List.class);
                // A missing list becomes an empty one, so initAdapters gets an empty list rather
                // than null.
                if (rawSlots == null) {
                    rawSlots = new ArrayList<>(0);
                }
                List<MediationResult> converted = new ArrayList<>();
                for (Bridge item : rawSlots) {
                    converted.add(new MediationResult(item));
                }
                int count = value.intValue(2);
                int next = value.intValue(3);
                Bridge callback = value.objectValue(4, Bridge.class);
                // The ints from slots 2 and 3 are passed positionally as the third and fourth
                // parameters, whatever those parameters are named.
                initAdapters(ctx, converted, count, next, callback);
                break;
            case 270014:
                ValueSet cfg = value.objectValue(0, ValueSet.class);
                initWithConfig(new MediationInitConfig(cfg));
                break;
            case 270015:
                setAppId(value.objectValue(0, String.class));
                break;
            case 270016:
                ValueSet netCfg = value.objectValue(0, ValueSet.class);
                initWithNetworkParams(new NetworkParams(netCfg));
                break;
            case 270017:
                initSdk(value.objectValue(0, Context.class));
                break;
            case 270018:
                requestPermissions(value.objectValue(0, Context.class), value.objectValue(1, int[].class));
                break;
            case 270019:
                setState(value.intValue(0));
                break;
            case 270020:
                Bridge countCallback = value.objectValue(0, Bridge.class);
                // The int is boxed and cast to the caller's type. Returning here means onCall does
                // not run for this code.
                return (T) Integer.class.cast(getMediationCount(new MediationCountBridge(countCallback)));
            case 270021:
                Context loaderContext = value.objectValue(0, Context.class);
                ValueSet rawSlot = value.objectValue(1, ValueSet.class);
                // The slots are read out of order, but the layout is slot 2 for the loader bridge
                // and slot 3 for the callback; 270022 uses the same layout with an init bridge at
                // slot 2.
                Bridge primaryCb = value.objectValue(3, Bridge.class);
                Bridge loaderRaw = value.objectValue(2, Bridge.class);
                MediationAdLoaderBridge wrappedLoader = new MediationAdLoaderBridge(loaderRaw);
                loadAdWithListener(loaderContext, new MediationSlotAdapter(rawSlot), wrappedLoader, primaryCb);
                break;
            case 270022:
                Context loadContext = value.objectValue(0, Context.class);
                ValueSet loadSlot = value.objectValue(1, ValueSet.class);
                Bridge loadCallback = value.objectValue(3, Bridge.class);
                Bridge initRaw = value.objectValue(2, Bridge.class);
                MediationInitBridge initWrapper = new MediationInitBridge(initRaw);
                loadAd(loadContext, new MediationSlotAdapter(loadSlot), initWrapper, loadCallback);
                break;
            case 270024:
                // The cast to T is unchecked, so a mismatched requested type fails only where the
                // caller uses the result.
                return (T) getInfo();
            case 271043:
                int code = value.intValue(0);
                ValueSet queryParams = value.objectValue(1, ValueSet.class);
                return (T) queryValue(code, queryParams);
            case 271050:
                setExtras(value.objectValue(0, Map.class));
                break;
        }
        // Reached by every code except the three that return early, including codes not listed in
        // the switch.
        onCall(type, value, cls);
        return null;
    }

    private ValueSet defaultValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }

    @Override
    public ValueSet values() {
        // On the first call this builds an empty set; later calls return that same instance.
        ValueSet res = valueSet;
        if (res != null) {
            return res;
        }
        valueSet = defaultValues();
        return valueSet;
    }

    /**
     * Empty hook that runs after dispatch; override it to observe calls.
     */
    protected void onCall(int type, ValueSet value, Class cls) {
    }

    public abstract void initSdk(Context context);

    public abstract void requestPermissions(Context context, int[] requestCode);

    public abstract void setState(int states);

    public abstract void setAppId(String appId);

    public abstract void setExtras(Map<String, Object> extraData);

    public abstract int getMediationCount(MediationCountBridge bridge);

    public abstract void initAdapters(Activity context, List<MediationResult> adSlots, int type, int errorCode, Bridge nativeAdExtra);

    public abstract void initWithConfig(MediationInitConfig config);

    public abstract void initWithNetworkParams(NetworkParams params);

    public abstract void loadAdWithListener(Context context, MediationSlotAdapter adSlot, MediationAdLoaderBridge bridge, Bridge callback);

    public abstract void loadAd(Context context, MediationSlotAdapter params, MediationInitBridge bridge, Bridge callback);

    public abstract Object queryValue(int keyId, ValueSet params);

    public abstract Map<String, Object> getInfo();
}
