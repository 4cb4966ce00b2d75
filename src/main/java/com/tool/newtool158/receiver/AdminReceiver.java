package com.tool.newtool158.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device-admin component (policy res/xml/device_admin.xml: force-lock), which lets the
 * floating menu lock the screen.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
