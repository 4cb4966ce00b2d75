package com.lzf.easyfloat.interfaces;

import android.content.Context;

/**
 * Single-method contract: takes a Context and returns an int.
 */
public interface OnDisplayHeight {
    int getDisplayRealHeight(Context context);
}
