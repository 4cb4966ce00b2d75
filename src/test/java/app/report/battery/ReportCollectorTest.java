/*
 * Robolectric tests of crash-report collectors and the battery monitor. Sticky battery broadcasts
 * set the level, and attachInfo fills a CrashReport's agent info and extras. The ReportStrategy
 * lambda first checks that it got the report's own agent info and a process name, then records the
 * report.
 */
package app.report.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import app.report.crash.core.model.CrashReport;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportCollectorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<CrashReport> enriched = new ArrayList<>();
    private final ReportStrategy strategy = (report, agentInfo) -> {
        assertSame(report.getAgentInfo(), agentInfo);
        assertEquals("com.wcxj.flztx", report.getExtras().get("process_name"));
        enriched.add(report);
    };

    /**
     * The broadcast is sticky, so monitors made later still read it. Idling the main looper lets
     * registered receivers run before the level is read.
     */
    private void sendBattery(int level, int scale) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryLevelIsAPercentOfTheScale() {
        BatteryLevelMonitor monitor = new BatteryLevelMonitor(app);
        assertEquals(0, monitor.getBatteryLevel());
        sendBattery(45, 200);
        // The level is an integer percent of the scale: 45 * 100 / 200 = 22.5, truncated to 22.
        // Before any broadcast it is 0.
        assertEquals(22, monitor.getBatteryLevel());
    }

    @Test
    public void anrReportGetsAgentProcessBatteryAndEnrichment() {
        sendBattery(30, 100);
        CrashReport report = new AnrReportCollector(app, strategy, new BatteryLevelMonitor(app)).attachInfo(new CrashReport());
        assertNotNull(report.getAgentInfo());
        assertEquals("ANR", report.getExtras().get("crash_type"));
        // The battery extra is stored as text: "30", from the broadcast sent before the monitor
        // was made. The strategy ran exactly once, on this report.
        assertEquals("30", report.getExtras().get("battery"));
        assertEquals(List.of(report), enriched);
    }

    @Test
    public void legacyJavaReportSetsNoProcessNameAndSkipsEnrichment() {
        CrashReport report = new LegacyJavaReportCollector(app, strategy, new BatteryLevelMonitor(app)).attachInfo(new CrashReport());
        assertNotNull(report.getAgentInfo());
        assertEquals("CUSTOM_JAVA", report.getExtras().get("crash_type"));
        assertFalse(report.getExtras().containsKey("process_name"));
        assertEquals(0, enriched.size());
    }
}
