package com.viterbi.common.util;

import com.viterbi.common.utils.ToastUtil;

/**
 * ToastUtil under the name some screens use.
 */
public class ToastHelper {
    public static void showToast(String message) {
        ToastUtil.show(message);
    }
}
