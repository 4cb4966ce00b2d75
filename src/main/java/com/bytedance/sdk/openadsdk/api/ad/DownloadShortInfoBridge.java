/*
 * Adapts a DownloadShortInfo for the proto Bridge, exposing its public fields through values()
 * under keys 223702-223708 and answering equality and hash queries through call(). With a null
 * info, id, status and byte counts read as -1, the file name as an empty string, failStatus as 0
 * and onlyWifi as false.
 */
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

public class DownloadShortInfoBridge implements Bridge {

    private DownloadShortInfo info;

    public DownloadShortInfoBridge(DownloadShortInfo info) {
        this.info = info;
    }

    /**
     * Compares the wrapped info against obj directly, so the result depends on
     * DownloadShortInfo.equals; with a null info it is false for any obj.
     */
    @Override
    public boolean equals(Object obj) {
        return info != null && info.equals(obj);
    }

    @Override
    public int hashCode() {
        return info != null ? info.hashCode() : 0;
    }

    /**
     * Function 223700 tests the object stored at key 223709 with equals and returns a Boolean;
     * 223701 returns hashCode boxed as an Integer; any other id returns null.
     */
    @Override
    public <T> T call(int funcId, ValueSet valueSet, Class<T> resultType) {
        switch (funcId) {
            case 223700:
                return (T) (Boolean) (this.equals(valueSet.objectValue(223709, Object.class)));

            case 223701:
                return (T) (Integer) this.hashCode();

        }
        return null;
    }

    public long getId() {
        return info != null ? info.id : -1L;
    }

    public int getStatus() {
        return info != null ? info.status : -1;
    }

    public long getTotalBytes() {
        return info != null ? info.totalBytes : -1L;
    }

    public long getCurrentBytes() {
        return info != null ? info.currentBytes : -1L;
    }

    public String getFileName() {
        return info != null ? info.fileName : "";
    }

    public int getFailStatus() {
        return info != null ? info.failStatus : 0;
    }

    public boolean isOnlyWifi() {
        return info != null && info.onlyWifi;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.create()
                .putLong(223702, getId())
                .putInt(223703, getStatus())
                .putLong(223704, getTotalBytes())
                .putLong(223705, getCurrentBytes())
                .putString(223706, getFileName())
                .putInt(223707, getFailStatus())
                .putBoolean(223708, isOnlyWifi())
                .build();
    }
}
