/*
 * Submits one priority task per command-line argument to the shared executor manager and one 100
 * ms delayed task to a delay executor. Each task prints the name and priority of the thread it ran
 * on, then counts down a latch that main waits on before exiting.
 */
package examples;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import thread.executor.ExecutorFactory;
import thread.executor.ExecutorManager;
import thread.executor.PriorityTask;

/** Priority thread pools on the plain JVM. Args: task names, e.g. "upload parse render". */
public class ExecutorExample {
    public static void main(String[] args) throws Exception {
        // One count per named task plus one for the delayed task; with no arguments only the
        // delayed task counts down.
        CountDownLatch done = new CountDownLatch(args.length + 1);
        for (String name : args) {
            ExecutorManager.getInstance().execute(new PriorityTask() {
                @Override
                public void run() {
                    Thread t = Thread.currentThread();
                    System.out.println("task " + name + " (" + getPriority() + ") ran on " + t.getName() + ", priority " + t.getPriority());
                    done.countDown();
                }
            });
        }
        ScheduledExecutorService delay = ExecutorFactory.newDelayExecutor();
        delay.schedule(() -> {
            Thread t = Thread.currentThread();
            System.out.println("delayed task ran after 100 ms on " + t.getName() + ", priority " + t.getPriority());
            done.countDown();
        }, 100, TimeUnit.MILLISECONDS);
        // Waits at most ten seconds and ignores the boolean result, so the exit below happens even
        // if some task never ran.
        done.await(10, TimeUnit.SECONDS);
        // the pools' threads are not daemons and ExecutorManager keeps its pools
        System.exit(0);
    }
}
