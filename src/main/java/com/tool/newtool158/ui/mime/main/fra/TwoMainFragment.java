/*
 * Shows the fra_main_02 layout and reports each resume to BaseCoreManager under the MAIN_TWO key,
 * as the other main pages do with their own keys. The binding's click listener is wired to
 * onClickCallback, which reads the view id without acting on it.
 */
package com.tool.newtool158.ui.mime.main.fra;

import android.view.View;

import com.tool.newtool158.databinding.FraMain02Binding;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.wcxj.flztx.R;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {
    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseCoreManager.getInstance().recordPageResume(getActivity(), PageKey.MAIN_TWO);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

}
