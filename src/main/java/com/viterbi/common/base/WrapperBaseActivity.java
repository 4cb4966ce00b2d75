/*
 * The toolbar is found by a depth-first search of the bound layout's view tree in child order. The
 * first Toolbar found is kept for later calls, and toasts go through the shared toast helper.
 */
package com.viterbi.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.utils.ToastUtil;

/**
 * Base screen whose layout includes the shared toolbar (view_toolbar, a Toolbar at its root):
 * initToolBar titles it and makes its back arrow close the screen.
 */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P> extends BaseActivity<VB, P> {
    private Toolbar toolBar;

    public void initToolBar(String title) {
        // If the layout has no Toolbar, getToolBar gives null and the calls below throw.
        Toolbar toolbar = getToolBar();
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public Toolbar getToolBar() {
        if (toolBar == null) {
            // This reads binding, so it works only after setDataBindingLayout. A miss leaves
            // toolBar null, and the search runs again on the next call.
            toolBar = findToolbar(binding.getRoot());
        }
        return toolBar;
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
