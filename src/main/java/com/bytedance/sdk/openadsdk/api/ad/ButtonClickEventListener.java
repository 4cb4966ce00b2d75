/*
 * Forwards the download library's compliance-dialog button callbacks to a proto EventListener: the
 * dialog callback becomes event 223100 with its boolean argument under key 223101, and the
 * market-failed case becomes bare event 223110, both sent through the inherited AdEventSenderBase
 * helpers.
 */
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ResultBuilder;
import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.AdEventSenderBase;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

public class ButtonClickEventListener extends AdEventSenderBase implements IDownloadButtonClickListener {

    public ButtonClickEventListener(EventListener adEventListener) {
        this.eventListener = adEventListener;
    }

    @Override
    public void handleComplianceDialog(boolean models) {
        // If shouldSkipValues() is true, the event is still sent, but with a null payload.
        sendEventWithValues(223100, shouldSkipValues() ? null : ResultBuilder.create().setValues(ValueSetBuilder.create()
                .putBoolean(223101, models)
                .build()).build());
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        sendEvent(223110);
    }

}
