/*
 * Resolves the device id, preferring the value from DeviceInfoSource and falling back to the one
 * stored under "device_id" in the private "npth" preferences, which setDeviceId writes.
 */
package npth.monitor;

import npth.crash.sdk.core.DeviceInfoSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DeviceIdStore {
    private SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    /**
     * 获取 deviceId。
     * 首先尝试从 DeviceInfoSource 获取，如果获取到有效值则使用，
     * 否则从 SharedPreferences 中读取缓存的值，默认为"0"
     */
    public String getDeviceId() {
        String deviceId = DeviceInfoSource.getInstance().getDeviceId();
        // An empty id and "0" both count as no id, so the stored value, or "0" if nothing is
        // stored, is returned.
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            return deviceId;
        }
        return prefs.getString("device_id", "0");
    }

    /**
     * 将 deviceId 异步存入 SharedPreferences。
     */
    public void setDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }
}
