package thread.executor;

/**
 * value orders PriorityTask queues. Higher runs first. It is not a Java thread priority.
 */
public enum ThreadPriority {

    LOW(1),
    NORMAL(2),
    HIGHT(3);

    ThreadPriority(int code) {
        value = code;
    }


    final int value;


    public int getValue() {
        return value;
    }
}
