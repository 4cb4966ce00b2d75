package app.permission.compat;

import android.content.Context;

final class AndroidVersionUtils {

    private AndroidVersionUtils() {
    }

    /** The SDK the app targets, as its manifest declares. */
    static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
