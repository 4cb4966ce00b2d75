package com.bytedance.sdk.component.kk.ip;

/**
 * Stand-in for the ad SDK's thread class: the JDK's Thread. Only the constructor called.
 */
public class u extends Thread {
    public u(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
