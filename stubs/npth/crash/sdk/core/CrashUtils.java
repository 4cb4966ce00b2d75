package npth.crash.sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the crash SDK's utilities: package version and channel reads, and an exception
 * logger that writes to logcat instead of the SDK's crash upload. Only the members called.
 */
public final class CrashUtils {
    private CrashUtils() {
    }

    public static final class AppUtils {
        private AppUtils() {
        }

        private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }

        /** The package's version name, or null when the package can't be read. */
        public static Object getVersionName(Context context) {
            try {
                return packageInfo(context).versionName;
            } catch (Throwable e) {
                return null;
            }
        }

        /** The package's version code, or null when the package can't be read. */
        public static Object getVersionCode(Context context) {
            try {
                return packageInfo(context).versionCode;
            } catch (Throwable e) {
                return null;
            }
        }

        /** The CHANNEL meta-data value of the application, or null when it has none. */
        public static String getChannel(Context context) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData == null ? null : info.metaData.getString("CHANNEL");
            } catch (Throwable e) {
                return null;
            }
        }
    }

    public static final class ExceptionLogger {
        private static final String TAG = "npth";

        private ExceptionLogger() {
        }

        public static void report(Exception e) {
            Log.e(TAG, "reported exception", e);
        }

        public static void reportQuietly(Exception e) {
            Log.w(TAG, "quiet exception: " + e);
        }
    }
}
