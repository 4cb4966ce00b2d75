// Stand-in for the ad SDK's call protocol: the outcome an event carries.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
