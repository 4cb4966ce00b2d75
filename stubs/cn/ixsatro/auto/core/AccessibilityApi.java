/*
 * Stand-in for the accessibility library cn.ixsatro.auto.core (no registry serves it): the app's
 * accessibility service, which the system runs once the user turns it on in the accessibility
 * settings.
 */
package cn.ixsatro.auto.core;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityApi extends AccessibilityService {
    private static AccessibilityApi instance;

    /** The running service, or null when it is off. */
    public static AccessibilityApi getService() {
        return instance;
    }

    /** Whether the service is turned on and running. */
    public static boolean isRunning() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
