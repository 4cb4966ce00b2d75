package com.bytedance.sdk.component.kk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the ad SDK's scheduled-executor factory: the JDK's single-thread scheduled executor.
 * Only the member called.
 */
public final class ip_2 {
    private ip_2() {
    }

    public static ScheduledExecutorService u(ThreadFactory threadFactory) {
        return Executors.newSingleThreadScheduledExecutor(threadFactory);
    }
}
