package com.bytedance.sdk.component.kk.ip;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the ad SDK's thread pool: the JDK's ThreadPoolExecutor. Only the constructor called.
 */
public class ip extends ThreadPoolExecutor {
    public ip(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
              PriorityBlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
