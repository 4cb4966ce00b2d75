// Stand-in for the ad SDK (an ad service, not rebuilt): the bridge over a download model, which carries nothing the project reads.
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;

public class DownloadModelBridge implements Bridge {
    public DownloadModelBridge(DownloadModel model) {
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY;
    }
}
