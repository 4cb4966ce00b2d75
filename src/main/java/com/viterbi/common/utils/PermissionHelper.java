package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * PermissionUtils.requestPermissions under the name and callback some screens use; the context
 * is the asking screen.
 */
public class PermissionHelper {
    public interface PermissionCallback {
        void onResult(boolean isAllGranted);
    }

    public static void requestPermissions(Context context, boolean showDialog, boolean cancelable, String title, String message,
                                          boolean showDetail, Map<String, String> details, PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermissions((Activity) context, showDialog, cancelable, title, message, showDetail, details, callback::onResult, permissions);
    }
}
