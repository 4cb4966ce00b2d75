/*
 * Inflates the confirm layout and hides the title view when the title is null or empty. Confirm
 * dismisses the dialog and then calls onConfirm. The cancel button goes through cancel(), so it
 * reaches the same cancel listener that back does.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.viterbi.common.R;

/**
 * Two-button dialog with an optional title. Confirm, cancel and back each tell the listener and
 * close the dialog.
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context, String title, String content, ConfirmDialogListener listener) {
        super(context);
        setContentView(R.layout.vtb_dialog_confirm);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // dismiss() does not fire the OnCancelListener, so a confirm never also reports a
            // cancel.
            dismiss();
            listener.onConfirm();
        });
        // Calling cancel() rather than dismiss() triggers the listener below, so listener.cancel()
        // runs exactly once whether the user taps cancel or presses back.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> listener.cancel());
    }

    public interface OnConfirmListener extends ConfirmDialogListener {
    }

    public interface OnDialogClickListener extends ConfirmDialogListener {
    }
}
