/*
 * Static helpers over the platform permission calls, which the permission checkers use for their
 * grant and rationale tests.
 */
package app.permission.compat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * An exact, case-sensitive match; a null name throws NullPointerException.
     */
    static boolean isPermission(String permission, String name) {
        return name.equals(permission);
    }

    static boolean hasPermission(Context context, String permission) {
        // Checked against this process's own pid and uid, so the answer covers the running app
        // only.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
