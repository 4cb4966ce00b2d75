/*
 * Stand-in for the accessibility library cn.ixsatro.auto.core (no registry serves it): opens the
 * system accessibility settings.
 */
package cn.ixsatro.auto.core.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class AccessibilitySettings {
    /**
     * Opens the accessibility settings, where the user turns the given service on;
     * settings apps that know the extra point at that service.
     */
    public static void open(Class<?> service, Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.putExtra(":settings:fragment_args_key", new ComponentName(context, service).flattenToString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
