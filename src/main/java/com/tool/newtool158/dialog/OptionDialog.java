package com.tool.newtool158.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

/**
 * A dialog of option rows, one of them marked. A row click marks it; confirm stores the marked
 * option and then tells the callback; cancel keeps what was stored.
 */
public abstract class OptionDialog extends Dialog {
    private final OnViewClickListener callback;
    private ItemView[] items;
    private int selected;

    protected OptionDialog(@NonNull Context context, OnViewClickListener callback) {
        super(context, R.style.NormalDialogStyle);
        this.callback = callback;
    }

    /** Shows root, whose rows get the labels in order, with the row at selected marked. */
    protected void setOptions(View root, int selected, String[] labels, ItemView... items) {
        setContentView(root);
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.items = items;
        this.selected = selected;
        for (int i = 0; i < items.length; i++) {
            items[i].setText(labels[i]);
        }
        mark();
    }

    /** Stores the option at index. */
    protected abstract void save(int index);

    public void handleClick(View view) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == view) {
                selected = i;
                mark();
                return;
            }
        }
        if (view.getId() == R.id.btn_confirm) {
            save(selected);
            if (callback != null) {
                callback.onClick(view);
            }
            dismiss();
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    private void mark() {
        for (int i = 0; i < items.length; i++) {
            items[i].setImageSelected(i == selected);
        }
    }
}
