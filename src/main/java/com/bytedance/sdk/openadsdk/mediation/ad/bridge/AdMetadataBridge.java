/*
 * Answers metadata queries by numeric id: call switches on the id, invokes one abstract getter a
 * subclass supplies, and casts the answer to the generic return type unchecked, so a wrong
 * returnType fails only where the caller uses the value. Separately, values() builds an empty
 * value set once and caches it.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

/**
 * Answers metadata by ids 271035–271042 and 271047. Ids 271043–271046 match no case, so they
 * return null.
 */
public abstract class AdMetadataBridge implements Bridge {
    /**
     * Cache for values(). It is null until the first call and is never reset.
     */
    private ValueSet valueSet;

    protected void handleUnknownCall(int methodId, ValueSet values, Class<?> returnType) {
        // NO-OP
    }

    @Override
    public ValueSet values() {
        // Nothing synchronizes this check and assignment, so concurrent first calls may each build
        // a set.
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
            case 271035:
                return (T) getName();
            case 271036:
                return (T) getVersion();
            case 271037:
                // Long.class.cast boxes the timestamp so it fits the generic return type.
                return (T) Long.class.cast(getTimestamp());
            case 271038:
                return (T) getPackageName();
            case 271039:
                // Headers and extras maps go back exactly as the subclass returns them.
                return (T) getHeaders();
            case 271040:
                return (T) getChannel();
            case 271041:
                return (T) getAppId();
            case 271042:
                return (T) getExtras();
            case 271047:
                return (T) getSignature();
        }
        // This runs only when no case returned. The hook's default does nothing, and the method
        // returns null whatever an override does.
        handleUnknownCall(methodId, values, returnType);
        return null;
    }

    public abstract String getName();

    public abstract String getVersion();

    public abstract long getTimestamp();

    public abstract String getPackageName();

    public abstract Map<String, String> getHeaders();

    public abstract String getChannel();

    public abstract String getAppId();

    public abstract Map<String, Object> getExtras();

    public abstract String getSignature();

}
