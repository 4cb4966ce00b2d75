/*
 * Builds the intent that opens the system notification settings screen for this app, naming the
 * app by its package name.
 */
package app.permission.compat;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

final class NotificationSettings {

    private NotificationSettings() {
    }

    /** The app's notification settings screen. */
    static Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }
}
