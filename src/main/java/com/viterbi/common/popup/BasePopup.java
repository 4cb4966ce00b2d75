package com.viterbi.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the popups: a subclass builds popupWindow around contentView, calls show() and then
 * places the window.
 */
public class BasePopup {
    protected Activity activity;
    protected View contentView;
    protected PopupWindow popupWindow;

    /** Lets a tap outside the popup close it. */
    public void show() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public interface Callback {
        void onResult(Object o);
    }
}
