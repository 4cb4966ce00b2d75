package app.report.crash.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import app.report.battery.ReportStrategy;
import app.report.crash.core.model.CrashReport;
import app.report.crash.core.model.ReportInfo;

public final class ReportSupport {

    private ReportSupport() {
    }

    public static final class AppUtils {
        private AppUtils() {
        }

        /** The name of this process, or the package name when the system lists none for it. */
        public static String getProcessName(Context context) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == Process.myPid()) return process.processName;
                }
            }
            return context.getPackageName();
        }
    }

    public static final class ReportDispatcher {
        private ReportDispatcher() {
        }

        /** Hands the filled report to the caller's strategy, if there is one. */
        public static void enrich(CrashReport report, ReportInfo agentInfo, ReportStrategy strategy) {
            if (strategy != null) strategy.enrich(report, agentInfo);
        }
    }
}
