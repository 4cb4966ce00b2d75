/*
 * Callback that hands the clicked view to its receiver.
 */
package com.tool.newtool158.dialog;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View view);
}
