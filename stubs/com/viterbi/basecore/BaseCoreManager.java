/*
 * Stand-in for the maker's ad/core module com.viterbi.basecore (no registry serves it): shows no
 * ads and counts no pages; it keeps only the user's personalised-content switch, in
 * SharedPreferences.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

public class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();
    private static final String KEY_ENABLED = "personalised_enabled";

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void showAd(Activity activity, FrameLayout container) {
    }

    public void recordPageResume(Activity activity, PageKey pageKey) {
    }

    public boolean isEnabled(Activity activity) {
        return prefs(activity).getBoolean(KEY_ENABLED, true);
    }

    public void setEnabled(Activity activity, boolean enabled) {
        prefs(activity).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("vtb_basecore", Activity.MODE_PRIVATE);
    }
}
