// Stand-in for the ad SDK's download API (an ad service, not rebuilt): the download's model, a type only.
package com.ss.android.download.api.download;

public interface DownloadModel {
}
