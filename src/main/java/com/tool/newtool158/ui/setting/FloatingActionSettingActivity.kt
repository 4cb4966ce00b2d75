/*
 * Shows which action is assigned to each of the four floating-button gestures and opens the picker
 * for any one of them. Each row launches FloatingActionListActivity with its own action key, name
 * key and title. The picker saves its choice under those keys, and setAction reads the name keys
 * back to fill the rows.
 */
package com.tool.newtool158.ui.setting

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.tool.newtool158.databinding.ActivityFloatingActionSettingBinding
import com.viterbi.basecore.ContainerViewLoader
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.wcxj.flztx.R

class FloatingActionSettingActivity : BaseActivity<ActivityFloatingActionSettingBinding, BasePresenter>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_floating_action_setting)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
    }

    override fun initView() {
        binding.includeTitleBar.setTitleStr("悬浮按钮手势")
        ContainerViewLoader.getInstance().show(this, binding.container)
    }

    override fun onResume() {
        // Refreshing here rather than in initView makes each row show the name saved by the picker
        // as soon as this screen returns to the front.
        super.onResume()
        setAction()
    }

    override fun onClickCallback(v: View) {
        when(v.id) {
            R.id.iv_title_back -> finish()
            // Each row's name key must match the key that setAction reads for the same row;
            // otherwise the row would not show what was picked.
            R.id.item1 -> FloatingActionListActivity.launch(mContext, "key_single_click_action", "key_single_click_action_name", "单击")
            R.id.item2 -> FloatingActionListActivity.launch(mContext, "key_double_click_action", "key_double_click_action_name", "双击")
            R.id.item3 -> FloatingActionListActivity.launch(mContext, "key_triple_click_action", "key_triple_click_action_name", "三击")
            R.id.item4 -> FloatingActionListActivity.launch(mContext, "key_long_click_action", "key_long_click_action_name", "长按")
        }
    }

    private fun setAction() {
        binding.item1.setText(SPUtils.getInstance().getString("key_single_click_action_name"))
        binding.item2.setText(SPUtils.getInstance().getString("key_double_click_action_name"))
        binding.item3.setText(SPUtils.getInstance().getString("key_triple_click_action_name"))
        binding.item4.setText(SPUtils.getInstance().getString("key_long_click_action_name"))
    }
}
