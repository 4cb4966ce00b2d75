/*
 * Checks the thread layer. ExecutorManager runs a PriorityTask on a named api thread and rejects
 * null. PriorityTasks leave a PriorityBlockingQueue highest priority first. ExecutorFactory and
 * NamedThreadFactory name each thread by pool and set its priority from ThreadPriority.
 */
package thread.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ExecutorTest {
    /**
     * Wraps a body as a PriorityTask of the given priority; the queue test depends on PriorityTask
     * ordering by that priority.
     */
    private static PriorityTask task(ThreadPriority priority, Runnable body) {
        return new PriorityTask() {
            @Override
            public ThreadPriority getPriority() {
                return priority;
            }

            @Override
            public void run() {
                body.run();
            }
        };
    }

    @Test
    public void executeRunsTheTaskOnANamedApiThread() throws Exception {
        CompletableFuture<String> name = new CompletableFuture<>();
        ExecutorManager.getInstance().execute(task(ThreadPriority.NORMAL,
                () -> name.complete(Thread.currentThread().getName())));
        // The name carries the pool, a pool number, and thread 1 as that pool's first thread.
        assertTrue(name.get(5, TimeUnit.SECONDS).matches("tt-api-thread-\\d+-thread-1"));
        try {
            // A null task throws IllegalArgumentException with this exact message.
            ExecutorManager.getInstance().execute(null);
            throw new AssertionError("null task accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("param is not be null", expected.getMessage());
        }
    }

    @Test
    public void higherPriorityTasksLeaveTheQueueFirst() {
        PriorityTask low = task(ThreadPriority.LOW, () -> { });
        PriorityTask normal = task(ThreadPriority.NORMAL, () -> { });
        PriorityTask high = task(ThreadPriority.HIGHT, () -> { });
        // The order comes from the tasks' natural ordering, not insertion order: given low, high,
        // normal, the queue yields high, normal, low.
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>(List.of(low, high, normal));
        assertSame(high, queue.poll());
        assertSame(normal, queue.poll());
        assertSame(low, queue.poll());
    }

    @Test
    public void threadsAreNamedPerPoolAndLowOnesGetPriorityOne() throws Exception {
        ScheduledExecutorService delay = ExecutorFactory.newDelayExecutor();
        try {
            Thread thread = delay.schedule(Thread::currentThread, 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
            assertTrue(thread.getName().matches("tt-delay-thread-\\d+-thread-1"));
            // The delay pool's thread runs at Thread.MIN_PRIORITY.
            assertEquals(Thread.MIN_PRIORITY, thread.getPriority());
        } finally {
            // The finally block shuts the pool down even when the get throws.
            delay.shutdownNow();
        }

        NamedThreadFactory factory = new NamedThreadFactory(ThreadPriority.NORMAL, "");
        Thread[] made = new Thread[1];
        // A thread made inside a daemon thread would inherit daemon status unless the factory
        // clears it.
        Thread daemonParent = new Thread(() -> made[0] = factory.newThread(() -> { }));
        daemonParent.setDaemon(true);
        daemonParent.start();
        daemonParent.join();
        Thread fromDaemon = made[0];
        assertTrue(fromDaemon.getName().matches("ttdefault-\\d+-thread-1"));
        // The thread is not a daemon although its parent was, and NORMAL gives
        // Thread.NORM_PRIORITY.
        assertFalse(fromDaemon.isDaemon());
        assertEquals(Thread.NORM_PRIORITY, fromDaemon.getPriority());
    }
}
