// Stand-in for the ad SDK's call protocol: a numbered call without values().
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int code, ValueSet values, Class<T> type);
}
