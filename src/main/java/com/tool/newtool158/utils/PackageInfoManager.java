package com.tool.newtool158.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.provider.MediaStore;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * Finds the device's apps for each job through the package manager, and pins shortcuts to the
 * home screen. A job no app does gives "".
 */
public class PackageInfoManager {

    public static String contacts() {
        return packageFor(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS));
    }

    public static String clock() {
        return packageFor(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    public static String mms() {
        return packageFor(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING));
    }

    public static String camera() {
        return packageFor(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    public static String gallery() {
        return packageFor(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_GALLERY));
    }

    public static String browser() {
        return packageFor(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER));
    }

    /** The user's default app for the intent, else the first that handles it. */
    private static String packageFor(Intent intent) {
        PackageManager manager = Utils.getApp().getPackageManager();
        ResolveInfo preferred = manager.resolveActivity(intent, 0);
        // Where several apps match and none is the default, the system's chooser answers.
        if (preferred != null && !"android".equals(preferred.activityInfo.packageName)) {
            return preferred.activityInfo.packageName;
        }
        List<ResolveInfo> all = manager.queryIntentActivities(intent, 0);
        return all.isEmpty() ? "" : all.get(0).activityInfo.packageName;
    }

    /**
     * Asks the launcher to pin a shortcut that opens the package's launcher screen. False when the
     * launcher pins no shortcuts or the package has no launcher screen.
     */
    public static boolean addShortcut(Context context, String packageName, String label, int icon) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, packageName + "/" + label)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(launch)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
