/*
 * Relays each DownloadStatusChangeListener callback to a proto EventListener as its own event id,
 * from 223600 to 223606, wrapping the library objects in bridges so the receiver can read them as
 * ValueSets. Idle carries no payload; start carries the model and controller; active and paused
 * carry the short info plus the percent; failed, finished and installed carry only the short info.
 * Whenever shouldSkipValues() is true, the event id is still sent but the payload is null.
 */
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ResultBuilder;
import app.valueset.builder.ValueSetBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.AdEventSenderBase;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

public class DownloadStatusEventListener extends AdEventSenderBase implements DownloadStatusChangeListener {

    public DownloadStatusEventListener(EventListener adEventListener) {
        this.eventListener = adEventListener;
    }

    @Override
    public void onIdle() {
        sendEvent(223600);
    }

    /**
     * Uses the same keys, 223201 and 223203, that ItemClickEventListener uses for model and
     * controller; a null controller still yields a bridge whose getters return defaults.
     */
    @Override
    public void onDownloadStart(@NonNull DownloadModel model, @Nullable DownloadController controller) {
        sendEventWithValues(223601, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223201, new DownloadModelBridge(model))
                    .putObject(223203, new DownloadControllerBridge(controller))
                    .build()).build());
    }

    @Override
    public void onDownloadActive(DownloadShortInfo info, int percent) {
        // A new DownloadShortInfoBridge is created for each callback, and percent is passed
        // through unchanged under 223608.
        sendEventWithValues(223602, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223607, new DownloadShortInfoBridge(info))
                    .putInt(223608, percent)
                    .build()).build());
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo info, int percent) {
        sendEventWithValues(223603, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223607, new DownloadShortInfoBridge(info))
                    .putInt(223608, percent)
                    .build()).build());
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo info) {
        // Failed supplies only the info; no percent entry is added.
        sendEventWithValues(223604, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223607, new DownloadShortInfoBridge(info))
                    .build()).build());
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo info) {
        // Finished is 223606 while installed is 223605, so the ids do not follow callback order.
        sendEventWithValues(223606, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223607, new DownloadShortInfoBridge(info))
                    .build()).build());
    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
        sendEventWithValues(223605, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223607, new DownloadShortInfoBridge(info))
                    .build()).build());
    }
}
