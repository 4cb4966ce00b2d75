package thread.executor;

import java.util.UUID;

/**
 * Orders itself in a PriorityBlockingQueue by ThreadPriority value.
 */
public abstract class PriorityTask implements Comparable, Runnable {


    private ThreadPriority priority = ThreadPriority.NORMAL;
    private String taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();


    /**
     * Returns -1 when this value is higher, so HIGHT(3) is dequeued before NORMAL(2). Equal values
     * give no FIFO order.
     */
    public int comparePriority(PriorityTask task) {
        if (getPriority().getValue() < task.getPriority().getValue()) {
            return 1;
        } else if (getPriority().getValue() > task.getPriority().getValue()) {
            return -1;
        } else {
            return 0;
        }

    }


    public ThreadPriority getPriority() {
        return priority;
    }


    @Override
    public int compareTo(Object target) {
        return comparePriority((PriorityTask) target);
    }
}
