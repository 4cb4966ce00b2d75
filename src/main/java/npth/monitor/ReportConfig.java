/*
 * Carries reporting settings: crash and session endpoints, on/off and debug switches, a maximum
 * size and a sample rate. The constructor sets every value, and getters read them.
 */
package npth.monitor;

public class ReportConfig {

    /**
     * 默认的最大采样条数
     */
    private int maxSize;

    /**
     * 崩溃上报接口
     */
    private String crashUrl;

    private String sessionUrl;

    private boolean enabled;

    /**
     * 采样率
     */
    private int sampleRate;

    private boolean sessionReportEnabled;


    private boolean debugMode = false;

    /**
     * Defaults: reporting enabled, a maximum size of 512, a sample rate of 1, and session
     * reporting and debug mode both off.
     */
    public ReportConfig(){
        enabled = true;
        crashUrl = "https://crash.collector.example/apm/collect/crash/";
        sessionUrl = "https://session.collector.example/monitor/collect/c/session";
        maxSize = 512;
        sampleRate = 1;
        sessionReportEnabled = false;
        debugMode = false;
    }


    //getter

    public int getMaxSize() {
        return maxSize;
    }

    public String getCrashUrl() {
        return crashUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

}
