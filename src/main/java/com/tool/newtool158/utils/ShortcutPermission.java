package com.tool.newtool158.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Whether the app may put shortcuts on the home screen, and the way to the screen that allows it.
 */
public class ShortcutPermission {

    /** PERMISSION_GRANTED (0) when the launcher takes pinned shortcuts, else PERMISSION_DENIED. */
    public static int check(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context)
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Opens the app's details screen in the system settings, where its permissions are. */
    public static void launchAppDetailsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
