/*
 * Describes the reporting agent in a single line built by toString. Only the package name is fixed
 * by create; callers set the storage and runtime figures afterwards, one setter each. Any figure
 * left unset prints as 0 or null.
 */
package app.report.crash.core.model;

import android.content.Context;

import java.util.Map;

/** The reporting agent: the app's package, device storage figures and the VM's runtime figures. */
public class ReportInfo {

    private final String packageName;
    private long primaryValue;
    private String secondaryState;
    private Map<String, Long> runtimeInfo;

    private ReportInfo(String packageName) {
        this.packageName = packageName;
    }

    public static ReportInfo create(Context context) {
        return new ReportInfo(context.getPackageName());
    }

    public void setPrimaryValue(long primaryValue) {
        this.primaryValue = primaryValue;
    }

    public void setSecondaryState(String secondaryState) {
        this.secondaryState = secondaryState;
    }

    public void setRuntimeInfo(Map<String, Long> runtimeInfo) {
        this.runtimeInfo = runtimeInfo;
    }

    @Override
    public String toString() {
        // The runtime map prints in the map's own toString form, with its keys in the order the
        // map keeps, and a map never set prints as null.
        return "package=" + packageName + " primary=" + primaryValue + " secondary=" + secondaryState
                + " runtime=" + runtimeInfo;
    }
}
