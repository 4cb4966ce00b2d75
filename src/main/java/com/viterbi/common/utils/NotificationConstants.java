package com.viterbi.common.utils;

/**
 * The notification channel of the app's foreground work (screen recording).
 */
public interface NotificationConstants {
    String CHANNEL_ID = "vtb_screen_recording";
    String CHANNEL_NAME = "屏幕录制";
}
