/*
 * Calls three package-private classes through reflection under Robolectric. An API 33 permission
 * checker is queried with the permissions granted from the command line. A battery monitor is fed
 * a sticky battery broadcast, and an ANR collector uses that monitor to add info to a new crash
 * report. It ends by adding a printing sink to the logger's composite sink and logging MESSAGE
 * through it.
 */
package examples;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import app.logging.Logger;
import app.report.crash.core.model.CrashReport;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * API-33 permission check, battery level, ANR report and logger, under Robolectric.
 * Args: PERMISSION GRANTED[,GRANTED...] LEVEL SCALE MESSAGE; "-" grants none, and names without a dot
 * get "android.permission.".
 * The checker, monitor and collector are package-private (their facade is not in the project), so they
 * are reached by reflection here.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionBatteryLogExample {

    public static void main(String[] args) {
        Host.run(PermissionBatteryLogExample.class, args);
    }

    @Test
    public void run() throws Exception {
        List<String> args = Host.args();
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().targetSdkVersion = 33; // the checker's rules are for apps that target Android 13
        String permission = fullName(args.get(0));
        // The argument "-" grants nothing, so "CAMERA -" checks CAMERA with no permission granted;
        // every other name is expanded by fullName first.
        for (String granted : args.get(1).split(",")) {
            if (!granted.equals("-")) Shadows.shadowOf(app).grantPermissions(fullName(granted));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object checker = create("app.permission.compat.Api33PermissionChecker");
        System.out.println("granted: " + call(checker, "isGranted", app, permission));
        System.out.println("permanently denied: " + call(checker, "isPermanentlyDenied", activity, permission));
        System.out.println("settings: " + ((Intent) call(checker, "getSettingsIntent", app, permission)).toUri(0));

        // The broadcast is sent sticky before the monitor exists, so only a receiver that picks up
        // sticky intents when it registers sees this level and scale.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(args.get(2)))
                .putExtra(BatteryManager.EXTRA_SCALE, Integer.parseInt(args.get(3))));
        Object monitor = create("app.report.battery.BatteryLevelMonitor", app);
        // Idling the main looper runs work posted there, such as broadcast delivery, before the
        // level is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("battery: " + call(monitor, "getBatteryLevel") + "%");
        // The arguments go positionally to the first declared constructor, with null filling the
        // second parameter.
        Object collector = create("app.report.battery.AnrReportCollector", app, null, monitor);
        CrashReport report = (CrashReport) call(collector, "attachInfo", new CrashReport());
        System.out.println("ANR report extras: " + report.getExtras());
        System.out.println("ANR report agent: " + report.getAgentInfo());

        Logger.CompositeSink.addSink(new Logger.LogSink() {
            @Override
            public void log(String message, Object... values) {
                System.out.println("sink got: " + message);
            }
        });
        Logger.CompositeSink.log(args.get(4));
    }

    /**
     * Names containing a dot are used as given, e.g. CAMERA -> android.permission.CAMERA.
     */
    private static String fullName(String name) {
        return name.contains(".") ? name : "android.permission." + name;
    }

    private static Object create(String className, Object... args) throws Exception {
        // Takes the first declared constructor, so each class used here must have one whose
        // parameters accept the given arguments; getDeclaredConstructors has no guaranteed order.
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        // Picks the first declared method with this name and ignores parameter types, so overloads
        // are not told apart; inherited methods are not searched.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
