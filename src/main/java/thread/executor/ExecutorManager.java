package thread.executor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池管理类
 */

public class ExecutorManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ExecutorManager instance;

    private static volatile ThreadPoolExecutor apiExecutor;
    private static volatile ThreadPoolExecutor defaultExecutor;
    private static volatile ScheduledExecutorService delayExecutor;

    private final static ConcurrentHashMap<String, PriorityTask> pendingTasks = new ConcurrentHashMap<String, PriorityTask>();
    private final static ConcurrentHashMap<String, PriorityTask> cachedTasks = new ConcurrentHashMap<String, PriorityTask>();


    /**
     * Builds all three executors once and stores them in static fields.
     */
    private ExecutorManager() {
        apiExecutor = ExecutorFactory.newApiExecutor();
        defaultExecutor = ExecutorFactory.newDefaultExecutor();
        delayExecutor = ExecutorFactory.newDelayExecutor();

    }


    /**
     * Checks again inside the lock, so racing first callers create only one instance.
     */
    public static ExecutorManager getInstance() {
        if (instance == null)
            synchronized (ExecutorManager.class) {
                if (instance == null)
                    instance = new ExecutorManager();
            }

        return instance;
    }


    /**
     * Runs tasks only on apiExecutor. A null task throws IllegalArgumentException.
     */
    public void execute(PriorityTask task) {

        if (task == null) {
            throw new IllegalArgumentException("param is not be null");
        }

        if (apiExecutor != null) {
            apiExecutor.execute(task);
        }

    }
}
