/*
 * Converts between ad slot parameters and keyed value sets. An instance keeps the set it was built
 * from and looks up an info bridge under key 8260028. toValueSet flattens any AdSlotParams into a
 * set and copies the info bridge and key 260027 from the slot's own backing set, so its output
 * still serves getMediationInfo. withExtra sets the media-extra key on a wrapped set.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.params.AdSlotParams;

import java.lang.reflect.Field;

public class MediationSlotAdapter extends AdSlotParams {

    private final ValueSet valueSet;

    public MediationSlotAdapter(ValueSet value) {
        super(value);
        // Null becomes ValueSetBuilder.EMPTY, so getValueSet and getMediationInfo never see null.
        valueSet = value != null ? value : ValueSetBuilder.EMPTY;
    }

    private static Bridge extractBridge(ValueSet valueSet) {
        Bridge res = null;
        if (valueSet != null) {
            // A null set or a missing key gives null.
            res = valueSet.objectValue(8260028, Bridge.class);
        }
        return res;
    }

    public ValueSet getValueSet() {
        return valueSet;
    }

    public MediationInfoCaller getMediationInfo() {
        Bridge bridge = extractBridge(valueSet);
        // Returns null, rather than a caller bound to the fallback bridge, when no info bridge is
        // stored.
        return bridge != null ? new MediationInfoCaller(bridge) : null;
    }

    public static final ValueSet toValueSet(AdSlotParams slot) {
        ValueSetBuilder builder = ValueSetBuilder.create();

        // A null slot yields an empty set rather than an exception.
        if (slot == null) {
            return builder.build();
        }

        builder.putString(260001, slot.getSlotId());
        builder.putString(260002, slot.getCodeId());
        builder.putString(260003, slot.getAppId());
        builder.putString(260004, slot.getAppName());
        builder.putBoolean(260005, slot.isMuted());
        builder.putInt(260006, slot.getBannerType());
        builder.putInt(260007, slot.getWidth());
        // Banner type and width are written under 260006 and 260007 and again under 7 and 8.
        // Express width and height likewise appear under 260008 and 260009 and under 10 and 9.
        builder.putInt(7, slot.getBannerType());
        builder.putInt(8, slot.getWidth());
        builder.putFloat(260008, slot.getExpressWidth());
        builder.putFloat(260009, slot.getExpressHeight());
        builder.putFloat(10, slot.getExpressWidth());
        builder.putFloat(9, slot.getExpressHeight());
        builder.putBoolean(260010, slot.isSplash());
        builder.putBoolean(260011, slot.isSupportDeepLink());
        builder.putInt(2600012, slot.getAdCount());
        builder.putString(260013, slot.getRewardName());
        builder.putString(260014, slot.getUserId());
        builder.putInt(260015, slot.getCount());
        builder.putInt(260016, slot.getRewardAmount());
        builder.putObject(260017, slot.getAcceptedSizes());
        builder.putInt(260018, slot.getRewardCount());
        builder.putString(260019, slot.getUserData());
        builder.putInt(260020, slot.getDuration());
        builder.putString(260021, slot.getScene());
        builder.putString(260022, slot.getMediaExtra());
        builder.putObject(260023, slot.getLoadType());
        ValueSet slotInfo = null;
        // The slot's backing ValueSet is only reachable through its declared fields
        try {
            // getDeclaredFields sees only the runtime class's own fields, not inherited ones. If
            // several fields hold a ValueSet, the last one returned wins, and reflection does not
            // fix that order.
            Field[] fields = slot.getClass().getDeclaredFields();
            for (Field f : fields) {
                // Any reflection failure is swallowed, leaving slotInfo as found so far, or null.
                f.setAccessible(true);
                if (f.get(slot) instanceof ValueSet) {
                    slotInfo = (ValueSet) f.get(slot);
                }
                f.setAccessible(false);
            }
        } catch (Exception e) {
        }
        // Without a backing set, the info bridge and key 260027 are simply left out.
        if (slotInfo != null) {
            builder.putObject(8260028, extractBridge(slotInfo));
            builder.putObject(260027, slotInfo.objectValue(260027, IMediationAdSlot.class));
        }
        builder.putString(260024, slot.getExtra());
        builder.putInt(260025, slot.getOrientation());
        builder.putFloat(260008, slot.getExpressWidth());

        return builder.build();
    }

    public static ValueSet withExtra(ValueSet valueSet, String extra) {
        // Wraps the given set and writes only key 260022, the key toValueSet fills from
        // getMediaExtra.
        ValueSetBuilder builder = ValueSetBuilder.wrap(valueSet);
        builder.putString(260022, extra);
        return builder.build();
    }
}
