package com.lzf.easyfloat.Ilil;

import android.content.Context;

/**
 * Single-method contract: takes a Context and returns an int.
 */
public interface lu4e28Li1LL_2 {
    int IL1Iii(Context context);
}
