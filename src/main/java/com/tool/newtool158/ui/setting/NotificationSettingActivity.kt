/*
 * Shows a single toggle for the notification setting, kept in isEnable and stored under
 * key_notification_enable. initView loads the stored value, using false when it is absent. Each
 * tap on tv_enable flips the value, stores it and redraws the check icon at the end of that text.
 */
package com.tool.newtool158.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.tool.newtool158.databinding.ActivityNotificationSettingBinding
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BaseViewModel
import com.wcxj.flztx.R

class NotificationSettingActivity : BaseActivity<ActivityNotificationSettingBinding, BaseViewModel?>() {

    var isEnable = false

    /**
     * Puts the checked or unchecked icon in the right-hand drawable slot of tvEnable and clears
     * the other three slots.
     */
    private fun setEnableBitmap() {
        val stateIcon = ContextCompat.getDrawable(mContext, if (isEnable)  R.mipmap.ic_checked else R.mipmap.ic_check_un)
        binding.tvEnable.setCompoundDrawablesWithIntrinsicBounds(null, null, stateIcon, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_notification_setting)
        // statusBarDarkFont(false) keeps the status bar text and icons light.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView() {
        binding.includeTitleBar.setTitleStr("通知设置")

        isEnable = SPUtils.getInstance().getBoolean("key_notification_enable", false)
        setEnableBitmap()
    }

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
    }

    override fun onClickCallback(v: View) {
        when (v.id) {
            R.id.iv_title_back -> {
                finish()
            }
            R.id.tv_enable -> {
                // Flip, then store, then redraw, so the icon always reflects the value just saved.
                isEnable = !isEnable
                SPUtils.getInstance().put("key_notification_enable", isEnable)
                setEnableBitmap()
            }
            else -> {
            }
        }
    }
}
