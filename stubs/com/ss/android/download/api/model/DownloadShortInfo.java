// Stand-in for the ad SDK's download API (an ad service, not rebuilt): a download's progress record.
package com.ss.android.download.api.model;

public class DownloadShortInfo {
    public long id;
    public long totalBytes;
    public long currentBytes;
    public int status;
    public int failStatus;
    public String fileName;
    public boolean onlyWifi;
}
