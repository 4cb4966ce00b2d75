/*
 * Stand-in for the accessibility library cn.ixsatro.auto.core (no registry serves it): the app's
 * accessibility service, which the system runs once the user turns it on in the accessibility
 * settings. The members keep the library's renamed names that the app calls.
 */
package cn.ixsatro.auto.core;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityApi extends AccessibilityService {
    /** Renamed name: the service class, as the settings helper takes it. */
    public static final Class<AccessibilityApi> l丨Li1LL = AccessibilityApi.class;

    private static AccessibilityApi instance;

    /** The running service, or null when it is off. */
    public static AccessibilityApi getService() {
        return instance;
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

    public static class Ilil_3 {
        /** Renamed name: whether the service is turned on and running. */
        public static boolean lIi丨I() {
            return instance != null;
        }
    }
}
