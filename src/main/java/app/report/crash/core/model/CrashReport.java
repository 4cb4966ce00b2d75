/*
 * A mutable report that collectors and strategies fill in place; extras keep the order they were
 * put in, a repeated key replaces its value, and getExtras hands out the live map.
 */
package app.report.crash.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A crash report: the reporting agent's info and string extras. */
public class CrashReport {

    private final Map<String, String> extras = new LinkedHashMap<>();
    private ReportInfo agentInfo;

    public void setAgentInfo(ReportInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    public ReportInfo getAgentInfo() {
        return agentInfo;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
