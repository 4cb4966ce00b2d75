/*
 * Drives LooperMonitor through the main looper's logging Printer. The test writes the dispatch
 * start and end lines that Looper.loop prints, then advances the background looper so the
 * scheduled tasks run. A task's delay counts from dispatch start, and Integer.MAX_VALUE marks a
 * task that runs at dispatch end.
 */
package npth.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Printer;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main looper's printer is fed the lines Looper.loop prints around each dispatch. */
@RunWith(RobolectricTestRunner.class)
public class LooperMonitorTest {
    private final List<String> ran = new ArrayList<>();

    @Before
    public void freshMonitor() throws Exception {
        // Resets the singleton by reflection so each test starts with no tasks.
        Field instance = LooperMonitor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void mainLooperPrints(String line) throws Exception {
        // Reads the Printer set on the main looper from its private mLogging field.
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        ((Printer) logging.get(Looper.getMainLooper())).println(line);
    }

    private static void idleBackground(long millis) {
        // Background time moves only when the test idles this looper.
        shadowOf(BackgroundThread.getThread().getLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void taskRunsOnBackgroundThreadAtDispatchStart() throws Exception {
        LooperMonitor.getInstance().addTask(0, () -> ran.add(Thread.currentThread().getName()));
        mainLooperPrints(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
        idleBackground(0);
        // The task runs on the monitor's background thread, not on the test thread.
        assertEquals(List.of("default_npth_thread"), ran);
    }

    @Test
    public void delayedTasksRunWhileDispatchLastsAndEndTasksAtItsEnd() throws Exception {
        LooperMonitor monitor = LooperMonitor.getInstance();
        monitor.addTask(Integer.MAX_VALUE, () -> ran.add("end"));
        // Going by the assertions below, this runs at 100 ms and again 50 ms later, two runs in
        // all.
        monitor.addTasks(100, () -> ran.add("timed"), 2, 50);
        monitor.addTask(1000, () -> ran.add("late"));
        // The negative delay never appears among the runs.
        monitor.addTask(-1, () -> ran.add("negative"));

        mainLooperPrints(">>>>> Dispatching to h");
        idleBackground(0);
        assertEquals(List.of(), ran);
        idleBackground(100);
        assertEquals(List.of("timed"), ran);
        idleBackground(50);
        assertEquals(List.of("timed", "timed"), ran);

        // The end line runs the Integer.MAX_VALUE task and drops the 1000 ms one that is still
        // pending.
        mainLooperPrints("<<<<< Finished to h");
        idleBackground(2000);
        assertEquals("the pending 1000 ms task is dropped at dispatch end",
                List.of("timed", "timed", "end"), ran);
    }
}
