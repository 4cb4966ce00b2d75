package com.viterbi.common.widget.dialog;

import android.content.Context;

/**
 * DialogUtil's confirm dialog under the name some screens use.
 */
public class DialogUtils {
    public static void showConfirm(Context context, String title, String content, ConfirmDialogListener.ConfirmCallback callback) {
        DialogUtil.showConfirmDialog(context, title, content, callback);
    }
}
