package app.report.battery;

import android.content.Context;

import app.report.crash.core.CollectorType;
import app.report.crash.core.model.CrashReport;

/** Fills the parts of a crash report that every collector shares: its type and the battery level. */
abstract class BaseReportCollector {

    protected final Context context;
    protected final ReportStrategy strategy;
    private final CollectorType type;
    private final BatteryLevelMonitor monitor;

    BaseReportCollector(CollectorType type, Context context, ReportStrategy strategy, BatteryLevelMonitor monitor) {
        this.type = type;
        this.context = context;
        this.strategy = strategy;
        this.monitor = monitor;
    }

    public CrashReport attachInfo(CrashReport info) {
        info.putExtra("crash_type", type.name());
        info.putExtra("battery", String.valueOf(monitor.getBatteryLevel()));
        return info;
    }
}
