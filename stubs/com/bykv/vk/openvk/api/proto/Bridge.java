// Stand-in for the ad SDK's call protocol (no registry serves it): one object answers numbered
// calls with arguments in a ValueSet and exposes its properties through values().
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> type);

    ValueSet values();
}
