/*
 * Answers numeric-id queries about one ad by sending each id to an abstract getter. Ids 271021 to
 * 271033 each map to one int getter, whose boxed result is returned through the caller's generic
 * type, and id 271034 returns the extras map. Any other id reaches handleUnknownCall and yields
 * null. values() builds an empty value set on its first call and returns that same instance on
 * every later call.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public abstract class AdInfoBridge implements Bridge {
    /**
     * Cached result of values(), built lazily on the first read.
     */
    private ValueSet valueSet;

    protected void handleUnknownCall(int methodId, ValueSet values, Class<?> returnType) {
        // NO-OP
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = buildValueSet();
    }

    private ValueSet buildValueSet() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.create();
        return valueSetBuilder.build();
    }

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        switch (methodId) {
            case 271021:
                // Integer.class.cast only boxes the int. The (T) cast is unchecked, so a caller
                // that asks for a type other than Integer gets a ClassCastException where it uses
                // the result, not here.
                return (T) Integer.class.cast(getAdId());
            case 271022:
                return (T) Integer.class.cast(getAdType());
            case 271023:
                return (T) Integer.class.cast(getAdWidth());
            case 271024:
                return (T) Integer.class.cast(getAdHeight());
            case 271025:
                return (T) Integer.class.cast(getAdStatus());
            case 271026:
                return (T) Integer.class.cast(getAdOrder());
            case 271027:
                return (T) Integer.class.cast(getAdFlags());
            case 271028:
                return (T) Integer.class.cast(getAdScore());
            case 271029:
                return (T) Integer.class.cast(getAdLevel());
            case 271030:
                return (T) Integer.class.cast(getAdRank());
            case 271031:
                return (T) Integer.class.cast(getAdGroup());
            case 271032:
                return (T) Integer.class.cast(getAdCount());
            case 271033:
                return (T) Integer.class.cast(getAdSlot());
            case 271034:
                // The map is handed back as getAdExtras returns it, with no copy made in this
                // method.
                return (T) getAdExtras();
        }
        // Only ids that matched no case get here, since every case returns.
        handleUnknownCall(methodId, values, returnType);
        return null;
    }

    public abstract int getAdId();

    public abstract int getAdType();

    public abstract int getAdWidth();

    public abstract int getAdHeight();

    public abstract int getAdStatus();

    public abstract int getAdOrder();

    public abstract int getAdFlags();

    public abstract int getAdScore();

    public abstract int getAdLevel();

    public abstract int getAdRank();

    public abstract int getAdGroup();

    public abstract int getAdCount();

    public abstract int getAdSlot();

    public abstract Map<String, Integer> getAdExtras();

}
