/*
 * Supplies app identity data for reports from an AppConfig and the Android package info. Common
 * params are cached on the first call, and the app id comes straight from the config. Version info
 * starts from the config's map and, when any field is absent, is completed from PackageManager, or
 * from AppUtils if that lookup throws. The channel is read through AppUtils.
 */
package npth.monitor;

import npth.crash.sdk.core.AppConfig;
import npth.crash.sdk.core.CrashUtils.AppUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用信息收集器 - 负责处理应用基本信息
 */
public class AppInfoCollector {
    private AppConfig config;
    private Context context;
    private Map<String, Object> cachedParams;

    public AppInfoCollector(@NonNull Context context, @NonNull AppConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * True for a null or empty map, when both app_version and version_name are absent, or when
     * version_code or update_version_code is absent; for example, {version_name, version_code} is
     * reported missing because update_version_code is absent.
     */
    public static boolean isVersionInfoMissing(Map<String, Object> map) {
        return map == null || map.isEmpty() || (!map.containsKey("app_version") &&
                !map.containsKey("version_name"))
                || !map.containsKey("version_code") ||
                !map.containsKey("update_version_code");
    }

    @Nullable
    public Map<String, Object> getCachedParams() {
        // The cache is only filled by a non-null result, so a null from the config is requested
        // again on the next call.
        if (cachedParams == null) {
            cachedParams = config.getCommonParams();
        }
        return cachedParams;
    }

    @Nullable
    public Map<String, Object> getVersionInfo() {
        Map<String, Object> versionInfo = config.getVersionParams();
        // A null from the config becomes an empty map, which isVersionInfoMissing reports as
        // missing, so it is always filled below.
        if (versionInfo == null) {
            versionInfo = new HashMap<>(4);
        }

        if (isVersionInfoMissing(versionInfo)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // GET_META_DATA is needed so that applicationInfo.metaData holds the manifest
                // entries read below.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // These puts replace any version_name and version_code the config supplied, even
                // when only update_version_code was absent.
                versionInfo.put("version_name", packageInfo.versionName);
                versionInfo.put("version_code", packageInfo.versionCode);

                // A configured update_version_code is kept; otherwise the manifest's
                // UPDATE_VERSION_CODE is used, and if that is absent it falls back to
                // version_code.
                if (versionInfo.get("update_version_code") == null) {
                    Object updateVersionCode = null;
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    if (metaData != null) {
                        updateVersionCode = metaData.get("UPDATE_VERSION_CODE");
                    }
                    if (updateVersionCode == null) {
                        updateVersionCode = versionInfo.get("version_code");
                    }
                    versionInfo.put("update_version_code", updateVersionCode);
                }
            } catch (Throwable e) {
                // If the package lookup throws, the values come from AppUtils, and
                // update_version_code again falls back to version_code.
                versionInfo.put("version_name", AppUtils.getVersionName(context));
                versionInfo.put("version_code", AppUtils.getVersionCode(context));
                if (versionInfo.get("update_version_code") == null) {
                    versionInfo.put("update_version_code", versionInfo.get("version_code"));
                }
            }
        }
        return versionInfo;
    }

    public String getAppId() {
        return config.getAppId();
    }

    public String getChannel() {
        return AppUtils.getChannel(context);
    }

    @NonNull
    public AppConfig getConfig() {
        return config;
    }
}
