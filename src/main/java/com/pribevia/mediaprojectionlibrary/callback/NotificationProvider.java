/*
 * Single-method hook through which a caller obtains a Notification object.
 */
package com.pribevia.mediaprojectionlibrary.callback;

import android.app.Notification;

public interface NotificationProvider {
    Notification getNotification();
}
