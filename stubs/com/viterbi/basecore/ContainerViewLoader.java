/*
 * Stand-in for the maker's ad/core module com.viterbi.basecore (no registry serves it): puts no
 * ad into the container, which stays empty.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.widget.FrameLayout;

public class ContainerViewLoader {
    private static final ContainerViewLoader INSTANCE = new ContainerViewLoader();

    public static ContainerViewLoader getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, FrameLayout container) {
    }
}
