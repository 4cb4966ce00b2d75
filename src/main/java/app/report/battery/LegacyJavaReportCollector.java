/*
 * Builds reports for the custom Java collector type. On top of the base report it attaches a
 * ReportInfo of device and runtime values. Unlike the ANR collector, it adds no process name and
 * has no dispatcher step.
 */
package app.report.battery;

import app.report.crash.core.model.CrashReport;
import app.report.crash.core.model.ReportInfo;
import app.report.crash.core.CollectorType;
import app.report.crash.core.DeviceInfoSource;

import android.content.Context;

@Deprecated
class LegacyJavaReportCollector extends BaseReportCollector {

    LegacyJavaReportCollector(Context context, ReportStrategy strategy, BatteryLevelMonitor monitor) {
        super(CollectorType.CUSTOM_JAVA, context, strategy, monitor);
    }

    @Override
    public CrashReport attachInfo(CrashReport info) {
        info = super.attachInfo(info);
        ReportInfo agentInfo = ReportInfo.create(context);
        agentInfo.setPrimaryValue(DeviceInfoSource.primary().value());
        agentInfo.setSecondaryState(DeviceInfoSource.secondary().state());
        agentInfo.setRuntimeInfo(RuntimeUtil.runtimeInfo());
        // The info is attached only after all three of its values are set.
        info.setAgentInfo(agentInfo);
        return info;
    }
}
