/*
 * Covers the collectors. AppInfoCollector builds version info from the host's AppConfig, falling
 * back to the package's versionName and versionCode. DeviceIdStore prefers the id from
 * DeviceInfoSource and falls back to the one it stored in the "npth" shared preferences. The test
 * also pins ReportConfig's defaults.
 */
package npth.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import java.util.HashMap;
import java.util.Map;
import npth.crash.sdk.core.AppConfig;
import npth.crash.sdk.core.DeviceInfoSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MonitorInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A host config with fixed common params and app id, whose version params are the given map.
     */
    private static AppConfig config(Map<String, Object> versionParams) {
        return new AppConfig() {
            public Map<String, Object> getCommonParams() {
                return Map.of("aid", "1128");
            }

            public Map<String, Object> getVersionParams() {
                return versionParams;
            }

            public String getAppId() {
                return "1128";
            }
        };
    }

    @Test
    public void versionInfoComesFromThePackageWhenTheHostGivesNone() {
        // Robolectric's mutable PackageInfo sets the version the collector reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.1";
        info.versionCode = 21;
        AppInfoCollector collector = new AppInfoCollector(app, config(new HashMap<>()));

        Map<String, Object> version = collector.getVersionInfo();
        assertEquals("2.1", version.get("version_name"));
        assertEquals(21, version.get("version_code"));
        // The host map was empty, so both codes take the package's versionCode.
        assertEquals(21, version.get("update_version_code"));
        assertEquals("1128", collector.getAppId());
        assertEquals(Map.of("aid", "1128"), collector.getCachedParams());
        // No channel is configured, so null.
        assertNull(collector.getChannel());
    }

    @Test
    public void versionInfoIsMissingUntilNameAndBothCodesAreThere() {
        Map<String, Object> map = new HashMap<>();
        // Both null and an empty map count as missing.
        assertTrue(AppInfoCollector.isVersionInfoMissing(null));
        assertTrue(AppInfoCollector.isVersionInfoMissing(map));
        map.put("version_code", 3);
        map.put("update_version_code", 4);
        // Both codes without a name still count as missing.
        assertTrue(AppInfoCollector.isVersionInfoMissing(map));
        // The key "app_version" is the name that completes the info.
        map.put("app_version", "1.0");
        assertFalse(AppInfoCollector.isVersionInfoMissing(map));

        // Complete host info is kept as given: update_version_code stays 4, and no version_name
        // comes from the package.
        Map<String, Object> kept = new AppInfoCollector(app, config(map)).getVersionInfo();
        assertEquals(4, kept.get("update_version_code"));
        assertFalse(kept.containsKey("version_name"));
    }

    @Test
    public void deviceIdFallsBackToTheStoredOneWhenTheSourceHasNone() {
        DeviceIdStore store = new DeviceIdStore(app);
        // With nothing stored and no id from the source, the id is "0".
        assertEquals("0", store.getDeviceId());
        store.setDeviceId("abc");
        // Runs any work setDeviceId posted to the main looper before the id is read back through a
        // new store.
        ShadowLooper.idleMainLooper();
        assertEquals("abc", new DeviceIdStore(app).getDeviceId());
        assertEquals("abc", app.getSharedPreferences("npth", 0).getString("device_id", null));
        // The source id "0" counts as none, so the stored "abc" is used.
        DeviceInfoSource.getInstance().setDeviceId("0");
        assertEquals("abc", store.getDeviceId());
        // A real source id takes precedence over the stored one.
        DeviceInfoSource.getInstance().setDeviceId("xyz");
        try {
            assertEquals("xyz", store.getDeviceId());
        } finally {
            // Resets the shared singleton so later tests do not see "xyz".
            DeviceInfoSource.getInstance().setDeviceId("");
        }
    }

    @Test
    public void reportConfigDefaults() {
        ReportConfig config = new ReportConfig();
        assertTrue(config.isEnabled());
        assertFalse(config.isDebugMode());
        assertEquals(512, config.getMaxSize());
        assertEquals(1, config.getSampleRate());
        assertEquals("https://crash.collector.example/apm/collect/crash/", config.getCrashUrl());
        assertEquals("https://session.collector.example/monitor/collect/c/session", config.getSessionUrl());
    }
}
