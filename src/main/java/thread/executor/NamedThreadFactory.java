package thread.executor;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * poolNumber is static, so every factory takes its own pool number from one shared counter.
 */
public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final ThreadPriority priority;

    NamedThreadFactory(ThreadPriority threadPriority, String prefix) {
        this.priority = threadPriority;
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // A null or empty prefix falls back to "ttdefault-N-thread-".
        if (TextUtils.isEmpty(prefix)) {
            this.namePrefix = "ttdefault-" + poolNumber.getAndIncrement() + "-thread-";
            return;
        }
        // With "tt-api-thread-" and pool number 1 the prefix is "tt-api-thread-1-thread-". Its
        // first thread is "tt-api-thread-1-thread-1".
        this.namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-";
    }


    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status from its creator, so this forces a non-daemon
        // thread.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // Only LOW gets Java priority 1. NORMAL, HIGHT and null take the other branch.
        if (this.priority == null || this.priority.getValue() != ThreadPriority.LOW.getValue()) {
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(3);
            } else {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        } else {
            thread.setPriority(Thread.MIN_PRIORITY);
        }
        return thread;
    }
}
