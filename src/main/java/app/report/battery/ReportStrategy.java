package app.report.battery;

import app.report.crash.core.model.CrashReport;
import app.report.crash.core.model.ReportInfo;

/** Handed in by the collector's caller: adds its own data to a report once the collector has filled it. */
public interface ReportStrategy {

    void enrich(CrashReport report, ReportInfo agentInfo);
}
