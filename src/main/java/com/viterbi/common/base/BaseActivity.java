/*
 * Base screen for data-bound layouts. It has helpers to open another screen by its class and to
 * show or hide a progress dialog that blocks the screen while work runs.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base screen: a subclass calls setDataBindingLayout from onCreate, which binds the layout and
 * then runs initView before bindEvent, so the events can use what initView made.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, P> extends AppCompatActivity {
    protected VB binding;
    protected Activity mContext = this;
    private Dialog loadingDialog;

    protected void setDataBindingLayout(int layoutId) {
        // binding stays null until this call, so a subclass must not use it earlier in onCreate.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    public void skipAct(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void showLoadingDialog() {
        // The dialog is built on first use and reused after that. setCancelable(false) stops back
        // presses from closing it, so only hideLoadingDialog dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        // Showing is skipped while the activity is finishing, because its window may already be
        // going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
