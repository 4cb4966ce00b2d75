package npth.crash.sdk.core;

import java.util.Map;

/**
 * Stand-in for the crash SDK's host configuration: the host app implements it and hands it to
 * AppInfoCollector. Only the members that collector calls.
 */
public interface AppConfig {
    Map<String, Object> getCommonParams();

    Map<String, Object> getVersionParams();

    String getAppId();
}
