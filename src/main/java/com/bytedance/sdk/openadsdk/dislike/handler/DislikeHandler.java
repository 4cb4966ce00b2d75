/*
 * Receives dislike events as numbered bridge calls and forwards them to a
 * DislikeInteractionCallback, decoding the selected option's arguments from slots 0 to 2. When the
 * callback is set, every code, known or unknown, then reaches the overridable onCall hook. The
 * handler always answers null and exposes an empty value set.
 */
package com.bytedance.sdk.openadsdk.dislike.handler;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeHandler implements Bridge {

    private final TTAdDislike.DislikeInteractionCallback callback;
    private ValueSet valueSet;

    public DislikeHandler(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
        valueSet = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int type, ValueSet value, Class<T> returnType) {
        // With no callback nothing is dispatched, and onCall is skipped as well.
        if (callback == null) {
            return null;
        }

        switch (type) {
            case 244101: // onShow
                callback.onShow();
                break;
            case 244102: // onSelected
                int position = value.intValue(0);
                String optionValue = value.objectValue(1, String.class);
                boolean enforce = value.booleanValue(2);
                callback.onSelected(position, optionValue, enforce);
                break;
            case 244103: // onCancel
                callback.onCancel();
                break;
            default:
                break;
        }
        // Runs after the callback for every type, including unknown ones, so subclasses can
        // observe all traffic.
        onCall(type, value, returnType);
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    /**
     * Empty by default; subclasses override it to react once the callback has run.
     */
    protected void onCall(int type, ValueSet value, Class cls) {

    }
}
