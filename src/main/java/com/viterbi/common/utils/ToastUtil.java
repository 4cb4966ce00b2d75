package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

/**
 * Short toast on the application context, for code that holds no screen.
 */
public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(VTBApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
