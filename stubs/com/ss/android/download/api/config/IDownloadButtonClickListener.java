// Stand-in for the ad SDK's download API (an ad service, not rebuilt): compliance-dialog callbacks.
package com.ss.android.download.api.config;

public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean models);

    void handleMarketFailedComplianceDialog();
}
