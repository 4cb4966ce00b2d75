package com.viterbi.common.util;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * utils.PermissionHelper (PermissionCallback) under the name some screens use, asked from a
 * fragment on behalf of its screen.
 */
public class PermissionHelper extends com.viterbi.common.utils.PermissionHelper {
    public static void requestPermissions(Fragment fragment, boolean showDialog, boolean cancelable, String title, String message,
                                          boolean showDetail, Map<String, String> details, PermissionCallback callback, String... permissions) {
        requestPermissions(fragment.requireActivity(), showDialog, cancelable, title, message, showDetail, details, callback, permissions);
    }
}
