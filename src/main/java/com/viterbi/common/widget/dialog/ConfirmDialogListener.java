package com.viterbi.common.widget.dialog;

/**
 * What a confirm dialog tells its caller: the user confirmed, or cancelled (also by back).
 * ConfirmCallback is the same listener under the name DialogUtils callers use.
 */
public interface ConfirmDialogListener {
    void onConfirm();

    void cancel();

    interface ConfirmCallback extends ConfirmDialogListener {
    }
}
