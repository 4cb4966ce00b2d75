package com.viterbi.common.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application base: gives the running instance to code that has no context of its own.
 */
public class VTBApplication extends Application {
    private static VTBApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static VTBApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
