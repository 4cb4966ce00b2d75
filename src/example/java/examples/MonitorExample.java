/*
 * Registers three timed tasks with the looper monitor. It then simulates one main-looper message
 * by writing the dispatch and finish lines to the main looper's printer, and advances the
 * monitor's background looper by DISPATCH_MS in between. After that it prints what the app-info
 * collector reports for a config built from APP_ID, and stores DEVICE_ID and reads it back through
 * a fresh store.
 */
package examples;

import android.app.Application;
import android.os.Looper;
import android.util.Printer;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import npth.crash.sdk.core.AppConfig;
import npth.monitor.AppInfoCollector;
import npth.monitor.BackgroundThread;
import npth.monitor.DeviceIdStore;
import npth.monitor.LooperMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Looper monitor, app info and device id under Robolectric.
 * Args: DELAY_MS DISPATCH_MS APP_ID DEVICE_ID, e.g. "100 250 1128 dev-42".
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorExample {
    public static void main(String[] args) {
        Host.run(MonitorExample.class, args);
    }

    @Test
    public void run() throws Exception {
        List<String> args = Host.args();
        long delay = Long.parseLong(args.get(0));
        long dispatch = Long.parseLong(args.get(1));
        String appId = args.get(2);
        Application app = RuntimeEnvironment.getApplication();

        LooperMonitor monitor = LooperMonitor.getInstance();
        monitor.addTask(0, () -> System.out.println("dispatch start task ran on " + Thread.currentThread().getName()));
        monitor.addTask(delay, () -> System.out.println("task at " + delay + " ms ran"));
        // The printed labels treat delay 0 as the dispatch start and Integer.MAX_VALUE as the
        // dispatch end; the middle task is registered at DELAY_MS.
        monitor.addTask(Integer.MAX_VALUE, () -> System.out.println("dispatch end task ran"));
        // Looper.loop prints these lines to the main looper's printer around each message; Robolectric's looper does not
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        // The printer comes from the main looper's private mLogging field; if none is set there,
        // printer is null and the println below throws NullPointerException.
        Printer printer = (Printer) logging.get(Looper.getMainLooper());
        ShadowLooper background = Shadows.shadowOf(BackgroundThread.getThread().getLooper());
        printer.println(">>>>> Dispatching to example");
        // Advances the background looper by DISPATCH_MS of simulated time, standing in for how
        // long the main-looper message took.
        background.idleFor(Duration.ofMillis(dispatch));
        System.out.println("main-looper message finished after " + dispatch + " ms");
        printer.println("<<<<< Finished to example");
        // idle runs whatever is due on the background looper now, without moving the clock.
        background.idle();

        AppInfoCollector info = new AppInfoCollector(app, new AppConfig() {
            public Map<String, Object> getCommonParams() {
                return Map.of("aid", appId);
            }

            public Map<String, Object> getVersionParams() {
                return new HashMap<>();
            }

            public String getAppId() {
                return appId;
            }
        });
        System.out.println("app id " + info.getAppId() + ", channel " + info.getChannel() + ", version info " + info.getVersionInfo());

        DeviceIdStore store = new DeviceIdStore(app);
        System.out.println("device id before: " + store.getDeviceId());
        store.setDeviceId(args.get(3));
        // Runs anything pending on the main looper before a new store reads the id back.
        ShadowLooper.idleMainLooper();
        System.out.println("device id after storing: " + new DeviceIdStore(app).getDeviceId());
    }
}
