package com.viterbi.common.utils;

import android.util.Log;

/**
 * Writes app events to the log. Callers use several names for it; all end in logEvent.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void logEvent(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        logEvent(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        logEvent(tag, message);
    }

    public static void logTagged(String tag, String message) {
        logEvent(tag, message);
    }

    public static void log(String message) {
        logEvent(TAG, message);
    }

    public static void logInfo(String message) {
        logEvent(TAG, message);
    }
}
