package com.tool.newtool158.service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener: the access the notification settings page asks the user for.
 */
public class NotificationListener extends NotificationListenerService {
}
