package com.viterbi.common.utils;

/**
 * The framework's shared constants, the notification channel among them.
 */
public class Constants implements NotificationConstants {
}
