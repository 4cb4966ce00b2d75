// Stand-in for the ad SDK's download API (an ad service, not rebuilt): how a download is run.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadController {
    boolean isEnableBackDialog();

    boolean isAddToDownloadManage();

    boolean isEnableMultipleDownload();

    boolean shouldUseNewWebView();

    boolean enableShowComplianceDialog();

    boolean isAutoDownloadOnCardShow();

    boolean enableNewActivity();

    boolean enableAM();

    boolean enableAH();

    int getLinkMode();

    int getDownloadMode();

    int getDowloadChunkCount();

    int getInterceptFlag();

    Object getExtraClickOperation();

    Object getExtraObject();

    JSONObject getExtraJson();

    void setEnableNewActivity(boolean enableNewActivity);

    void setLinkMode(int linkMode);

    void setDownloadMode(int downloadMode);

    void setEnableShowComplianceDialog(boolean show);
}
