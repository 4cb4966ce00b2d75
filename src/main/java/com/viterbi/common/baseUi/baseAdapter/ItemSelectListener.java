package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * Told which item of a list was picked: its view, its position and the item itself.
 */
public interface ItemSelectListener {
    void onItemSelected(View view, int position, Object item);
}
