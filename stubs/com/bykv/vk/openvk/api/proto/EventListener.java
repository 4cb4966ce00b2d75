// Stand-in for the ad SDK's call protocol: receives numbered events with an optional result.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    void onEvent(int event, Result result);
}
