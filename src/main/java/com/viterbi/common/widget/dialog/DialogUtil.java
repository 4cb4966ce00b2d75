package com.viterbi.common.widget.dialog;

import android.content.Context;

/**
 * Shows a confirm dialog with the given title (none when empty) and message.
 */
public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String content, ConfirmDialogListener listener) {
        new ConfirmDialog(context, title, content, listener).show();
    }
}
