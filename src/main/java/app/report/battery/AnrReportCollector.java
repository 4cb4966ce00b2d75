/*
 * Builds reports for ANR events. The base class fills the report first, then this collector
 * attaches a ReportInfo of device and runtime values, adds the process name, and passes the
 * report, that info and the strategy to ReportDispatcher.
 */
package app.report.battery;

import app.report.crash.core.model.CrashReport;
import app.report.crash.core.model.ReportInfo;
import app.report.crash.core.CollectorType;
import app.report.crash.core.DeviceInfoSource;
import app.report.crash.core.ReportSupport.ReportDispatcher;
import app.report.crash.core.ReportSupport.AppUtils;

import android.content.Context;

class AnrReportCollector extends BaseReportCollector {

    AnrReportCollector(Context context, ReportStrategy strategy, BatteryLevelMonitor monitor) {
        super(CollectorType.ANR, context, strategy, monitor);
    }

    @Override
    public CrashReport attachInfo(CrashReport info) {
        // The report the base class returns, not the argument, is the one extended and returned.
        info = super.attachInfo(info);
        ReportInfo agentInfo = ReportInfo.create(context);
        agentInfo.setPrimaryValue(DeviceInfoSource.primary().value());
        agentInfo.setSecondaryState(DeviceInfoSource.secondary().state());
        agentInfo.setRuntimeInfo(RuntimeUtil.runtimeInfo());
        info.setAgentInfo(agentInfo);
        info.putExtra("process_name", AppUtils.getProcessName(context));
        // Runs last, so it sees the agent info and process name already on the report.
        ReportDispatcher.enrich(info, agentInfo, strategy);
        return info;
    }
}
