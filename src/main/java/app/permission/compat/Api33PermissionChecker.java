/*
 * Answers permission questions on Android 13 (API 33) and later. It handles the permissions that
 * need special treatment there and passes every other permission to BasePermissionChecker. Each of
 * the three methods checks its special cases in order and calls the superclass only if none of
 * them match. Background body-sensor access counts only together with foreground body-sensor
 * access. When the app targets API 33 or higher, the legacy storage permissions are judged through
 * the three media-read permissions.
 */
package app.permission.compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
class Api33PermissionChecker extends BasePermissionChecker {

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        // Background body sensors count as granted only when foreground BODY_SENSORS is also held,
        // so holding the background permission alone gives false.
        if (PermissionUtils.isPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            return PermissionUtils.hasPermission(context, "android.permission.BODY_SENSORS") &&
                    PermissionUtils.hasPermission(context, "android.permission.BODY_SENSORS_BACKGROUND");
        }
        // For these API 33 permissions, the answer comes from checking the permission itself, with
        // no mapping.
        if (PermissionUtils.isPermission(permission, "android.permission.POST_NOTIFICATIONS")
                || PermissionUtils.isPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")
                || PermissionUtils.isPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                || PermissionUtils.isPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                || PermissionUtils.isPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
            return PermissionUtils.hasPermission(context, permission);
        }

        // The storage mapping below depends on the app's target SDK, not on the device's API
        // level. An app targeting an older SDK falls through to the base checker.
        int targetSdkVersion = AndroidVersionUtils.getTargetSdkVersion(context);
        if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // With a target of 33 or higher, WRITE_EXTERNAL_STORAGE is reported as granted without
            // any runtime check.
            if (PermissionUtils.isPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) return true;
            // All three media permissions must be held. For example, images and video granted but
            // audio denied gives false.
            if (PermissionUtils.isPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")) {
                return PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_IMAGES")
                        && PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_VIDEO")
                        && PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_AUDIO");
            }
        }

        // This point is reached by every permission not matched above, and by storage permissions
        // when the target SDK is below 33.
        return super.isGranted(context, permission);
    }

    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionUtils.isPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            // While foreground BODY_SENSORS is missing, the permanent-denial state of the
            // foreground permission decides the answer for the background one.
            if (!PermissionUtils.hasPermission(activity, "android.permission.BODY_SENSORS")) {
                return !PermissionUtils.shouldShowRationale(activity, "android.permission.BODY_SENSORS");
            }
            // Once the foreground permission is held, the background permission counts as
            // permanently denied when it is neither held nor eligible for a rationale.
            return !PermissionUtils.hasPermission(activity, permission)
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.isPermission(permission, "android.permission.POST_NOTIFICATIONS")
                || PermissionUtils.isPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")
                || PermissionUtils.isPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                || PermissionUtils.isPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                || PermissionUtils.isPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
            return !PermissionUtils.hasPermission(activity, permission)
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        }

        int targetSdkVersion = AndroidVersionUtils.getTargetSdkVersion(activity);
        if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // This mirrors isGranted: since WRITE_EXTERNAL_STORAGE always counts as granted there,
            // it is never reported as permanently denied here.
            if (PermissionUtils.isPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) return false;
            // True only if every one of the three media permissions is both not held and not
            // eligible for a rationale. For example, if images is held, the whole result is false.
            if (PermissionUtils.isPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")) {
                return !PermissionUtils.hasPermission(activity, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionUtils.hasPermission(activity, "android.permission.READ_MEDIA_VIDEO") && !PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_VIDEO")
                        && !PermissionUtils.hasPermission(activity, "android.permission.READ_MEDIA_AUDIO") && !PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_AUDIO");
            }
        }

        return super.isPermanentlyDenied(activity, permission);
    }

    @Override
    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        // Only POST_NOTIFICATIONS gets its own settings screen here. Every other permission uses
        // the base checker's intent.
        if (PermissionUtils.isPermission(permission, "android.permission.POST_NOTIFICATIONS")) {
            return NotificationSettings.createIntent(context);
        }
        return super.getSettingsIntent(context, permission);
    }
}
