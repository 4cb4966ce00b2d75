// Stand-in for the ad SDK (an ad service, not rebuilt): counts the started activities and tells its listeners when
// the app comes to the foreground (first one started) or goes to the background (last one stopped).
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public void registerStateListener(StateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (StateListener l : listeners) l.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (StateListener l : listeners) l.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface StateListener {
        void onForeground();

        void onBackground();
    }
}
