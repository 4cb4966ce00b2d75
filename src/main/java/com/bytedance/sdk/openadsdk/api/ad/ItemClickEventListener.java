/*
 * Turns the download library's item-click callback into event 223200 on a proto EventListener,
 * packaging the model, event config and controller as bridges under keys 223201, 223202 and 223203
 * so the listener can read their settings and call back into them.
 */
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ResultBuilder;
import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.AdEventSenderBase;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public class ItemClickEventListener extends AdEventSenderBase implements OnItemClickListener {

    public ItemClickEventListener(EventListener adEventListener) {
        this.eventListener = adEventListener;
    }

    @Override
    public void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller) {
        // The config and controller bridges keep references to the arguments, so the listener sees
        // their state when it reads; the whole payload is null when shouldSkipValues() is true.
        sendEventWithValues(223200, shouldSkipValues()
                ? null
                : ResultBuilder.create().setValues(ValueSetBuilder.create()
                    .putObject(223201, new DownloadModelBridge(model))
                    .putObject(223202, new DownloadEventConfigBridge(config))
                    .putObject(223203, new DownloadControllerBridge(controller))
                    .build()).build());
    }
}
