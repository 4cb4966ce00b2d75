/*
 * Stand-in for the accessibility library cn.ixsatro.auto.core (no registry serves it): global
 * actions performed through the running AccessibilityApi service. Renamed names as the app calls them.
 */
package cn.ixsatro.auto.core.Iu4e28iL;

import android.accessibilityservice.AccessibilityService;

import cn.ixsatro.auto.core.AccessibilityApi;

public class IL1Iii {
    /** Renamed name: presses back. False when the service is not running. */
    public static boolean IL1Iii() {
        return perform(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    /** Renamed name: opens the recent apps. False when the service is not running. */
    public static boolean ILil() {
        return perform(AccessibilityService.GLOBAL_ACTION_RECENTS);
    }

    private static boolean perform(int action) {
        AccessibilityService service = AccessibilityApi.getService();
        return service != null && service.performGlobalAction(action);
    }
}
