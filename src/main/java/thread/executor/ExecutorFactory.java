package thread.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * * @description 以下动态计算,请避免乱改
 */


public class ExecutorFactory {
    /**
     * Each pool uses max(CPU/2 + 1, 4) threads. For example, 8 cores give 5 and 2 cores give 4.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int apiPoolSize = CPU_COUNT / 2 + 1 >= 4 ? CPU_COUNT / 2 + 1 : 4;
    private static final int defaultPoolSize = CPU_COUNT / 2 + 1 >= 4 ? CPU_COUNT / 2 + 1 : 4;

    /**
     * The queues are static, so each queue is shared by every executor built from its method.
     */
    private final static PriorityBlockingQueue<Runnable> apiQueue = new PriorityBlockingQueue<Runnable>();
    /**
     * PriorityBlockingQueue orders by compareTo, so queued tasks must be Comparable, as
     * PriorityTask is.
     */
    private final static PriorityBlockingQueue<Runnable> defaultQueue = new PriorityBlockingQueue<>();


    public static ScheduledExecutorService newDelayExecutor() {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(ThreadPriority.LOW, "tt-delay-thread-"));
    }



    public static ThreadPoolExecutor newDefaultExecutor() {
        return new ThreadPoolExecutor(
                defaultPoolSize,
                defaultPoolSize,
                1L,
                TimeUnit.SECONDS,
                defaultQueue,
                new NamedThreadFactory(ThreadPriority.NORMAL, "tt-default-thread-")
        );
    }

    public static ThreadPoolExecutor newApiExecutor() {
        return new ThreadPoolExecutor(
                apiPoolSize,
                apiPoolSize,
                1L,
                TimeUnit.SECONDS,
                apiQueue,
                new NamedThreadFactory(ThreadPriority.NORMAL, "tt-api-thread-")
        );
    }
}
