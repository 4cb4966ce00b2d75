/*
 * Shows the fra_main_03 layout with nothing set up in initView; onClickCallback, reached through
 * the binding's click listener, reads the tapped view's id without branching on it.
 */
package com.tool.newtool158.ui.mime.main.fra;

import android.view.View;

import com.tool.newtool158.databinding.FraMain03Binding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.wcxj.flztx.R;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }
}
