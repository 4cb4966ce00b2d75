/*
 * Stand-in for the accessibility library cn.ixsatro.auto.core (no registry serves it): global
 * actions performed through the running AccessibilityApi service.
 */
package cn.ixsatro.auto.core;

import android.accessibilityservice.AccessibilityService;

public class GlobalActions {
    /** Presses back. False when the service is not running. */
    public static boolean back() {
        return perform(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    /** Opens the recent apps. False when the service is not running. */
    public static boolean recents() {
        return perform(AccessibilityService.GLOBAL_ACTION_RECENTS);
    }

    private static boolean perform(int action) {
        AccessibilityService service = AccessibilityApi.getService();
        return service != null && service.performGlobalAction(action);
    }
}
