package app.permission.compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

/** Plain runtime-permission rules; version-specific checkers override them for their own permissions. */
class BasePermissionChecker {

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return PermissionUtils.hasPermission(context, permission);
    }

    /** Not granted, and the system no longer offers a rationale: only the settings screen can grant it. */
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return !PermissionUtils.hasPermission(activity, permission)
                && !PermissionUtils.shouldShowRationale(activity, permission);
    }

    /** The app's details screen, where its permissions are switched. */
    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
