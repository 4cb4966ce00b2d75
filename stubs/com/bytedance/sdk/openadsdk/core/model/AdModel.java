// Stand-in for the ad SDK (an ad service, not rebuilt): the ad's model, here its playable duration (s) and the count-down share (%).
package com.bytedance.sdk.openadsdk.core.model;

public class AdModel {
    private final int playableDuration;
    private final int countDownPercent;

    public AdModel(int playableDuration, int countDownPercent) {
        this.playableDuration = playableDuration;
        this.countDownPercent = countDownPercent;
    }

    public int getCountDownPercent() {
        return countDownPercent;
    }

    public int getPlayableDuration() {
        return playableDuration;
    }
}
