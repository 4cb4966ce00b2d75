/*
 * Callbacks a Service forwards on start, bind and destroy, each receiving the Service itself.
 * onBind supplies the IBinder to return.
 */
package com.tencent.smtt.export.external.webview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lifecycle callbacks forwarded from a Service.
 */
public interface ServiceLifecycle {
    void onStart(Service service, Intent intent);
    IBinder onBind (Service service, Intent intent);
    void onDestroy (Service service);
}
