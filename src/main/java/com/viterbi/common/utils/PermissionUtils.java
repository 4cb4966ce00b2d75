package com.viterbi.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.ConfirmDialogListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions: asks the system for those not yet granted, after a dialog that says why,
 * and answers whether all are granted.
 */
public class PermissionUtils {
    private static int requestCount;

    public interface PermissionCallback {
        void onPermissionResult(boolean isAllGranted);
    }

    /**
     * @param showDialog  explain first in a confirm dialog (title, message); cancelling it answers false
     * @param cancelable  whether back closes that dialog
     * @param showDetail  add to the message each missing permission's text from details
     */
    public static void requestPermissions(Activity activity, boolean showDialog, boolean cancelable, String title, String message,
                                          boolean showDetail, Map<String, String> details, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        StringBuilder text = new StringBuilder(message);
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                continue;
            }
            missing.add(permission);
            if (showDetail && details != null && details.containsKey(permission)) {
                text.append("\n\n").append(details.get(permission));
            }
        }
        String[] asked = missing.toArray(new String[0]);
        if (asked.length == 0) {
            callback.onPermissionResult(true);
        } else if (!showDialog) {
            launch(activity, asked, callback);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(activity, title, text.toString(), new ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    launch(activity, asked, callback);
                }

                @Override
                public void cancel() {
                    callback.onPermissionResult(false);
                }
            });
            dialog.setCancelable(cancelable);
            dialog.show();
        }
    }

    public static void requestWithDialog(Activity activity, boolean showDialog, boolean cancelable, String title, String message,
                                         boolean showDetail, Map<String, String> details, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, showDialog, cancelable, title, message, showDetail, details, callback, permissions);
    }

    /**
     * From Android 13 shared storage needs no storage permission for the files the app makes,
     * and the system no longer grants these two, so they count as granted there.
     */
    private static boolean isGranted(Activity activity, String permission) {
        boolean storage = Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
        return (storage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("unchecked")
    private static void launch(Activity activity, String[] permissions, PermissionCallback callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("vtb_permissions_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    callback.onPermissionResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }
}
