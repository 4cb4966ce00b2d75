/*
 * Shows advanced on/off settings for the floating window and lock screen, each kept as a boolean
 * in SPUtils under its own key. setViewStatus sets every row's icon and the lock mode label from
 * the stored values. Tapping a row goes through changeTheSetting, which flips and stores the value
 * and then redraws that row. Some rows then call into FloatMenuWindow or FloatWindowManager once
 * the new value is stored, while the lock mode row opens LockModeDialog and only refreshes its
 * label.
 */
package com.tool.newtool158.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.tool.newtool158.common.dialog.LockModeDialog
import com.tool.newtool158.databinding.ActivityOtherSettingBinding
import com.tool.newtool158.floatmenu.FloatMenuWindow
import com.tool.newtool158.floatmenu.FloatWindowManager
import com.tool.newtool158.widget.view.ItemView
import com.viterbi.basecore.BaseCoreManager
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BaseViewModel
import com.wcxj.flztx.R

class OtherSettingActivity : BaseActivity<ActivityOtherSettingBinding, BaseViewModel?>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_other_setting)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView() {
        binding.includeTitleBar.setTitleStr("高级设置")
        setViewStatus()

        BaseCoreManager.getInstance().attach(this)
    }

    /**
     * view must be the tapped row; it is ignored for key_lock_screen_mode, whose label is always
     * written to item10.
     */
    private fun changeTheSetting(view: ItemView, key: String, change: Boolean = true) {

        // stored is the value before any toggle. With change false, as for the lock mode, it is the
        // value already stored.
        val stored = SPUtils.getInstance().getBoolean(key, isBooleanSettingKey(key))
        // For example, if stored is false, true is written, and getButtonId then reads true back
        // and returns ic_checked.
        if (change) {
            SPUtils.getInstance().put(key, !stored)
        }

        if (TextUtils.equals("key_lock_screen_mode", key)) {
            binding.item10.text = if (stored) "Root锁屏" else "普通锁屏"
        } else {
            view.setImageRight(getButtonId(key))
        }
    }

    /**
     * Uses the same default as changeTheSetting, so a key that was never written shows the same
     * state on both paths.
     */
    private fun getButtonId(key: String): Int {
        return if (SPUtils.getInstance().getBoolean(key, isBooleanSettingKey(key))) R.mipmap.ic_checked else R.mipmap.ic_check_un
    }

    private fun setViewStatus() {

        binding.item1.setImageRight(getButtonId("key_notification_bar_show"))
        binding.item2.setImageRight(getButtonId("key_show_search_enable"))
        binding.item3.setImageRight(getButtonId("key_floating_window_show_mode"))
        binding.item4.setImageRight(getButtonId("key_lock_screen_show"))
        binding.item5.setImageRight(getButtonId("key_avoid_keyboard"))
        binding.item6.setImageRight(getButtonId("key_optional_position"))
        binding.item7.setImageRight(getButtonId("key_floating_window_anim"))
        binding.item8.setImageRight(getButtonId("key_full_screen_hide"))

        // The lock mode row shows a text label rather than a check icon.
        val isRootLock = SPUtils.getInstance().getBoolean("key_lock_screen_mode", isBooleanSettingKey("key_lock_screen_mode"))
        binding.item10.text = if (isRootLock) "Root锁屏" else "普通锁屏"
    }


    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
    }

    override fun onClickCallback(v: View) {
        when (v.id) {
            R.id.iv_title_back -> {
                finish()
            }
            R.id.item1 -> {
                // Each cast expects rows item1 to item8 to be ItemView instances; any other view
                // type would throw ClassCastException.
                changeTheSetting(v as ItemView, "key_notification_bar_show")
            }
            R.id.item2 -> {
                changeTheSetting(v as ItemView, "key_show_search_enable")
                // Runs after changeTheSetting, so the new value is already stored when the
                // floating menu restyles.
                FloatMenuWindow.applyStyle()
            }
            R.id.item3 -> {
                changeTheSetting(v as ItemView, "key_floating_window_show_mode")
                FloatMenuWindow.refreshPosition()
            }
            R.id.item4 -> {
                changeTheSetting(v as ItemView, "key_lock_screen_show")
            }
            R.id.item5 -> {
                changeTheSetting(v as ItemView, "key_avoid_keyboard")
            }
            R.id.item6 -> {
                changeTheSetting(v as ItemView, "key_optional_position")
                FloatWindowManager.updateSidePattern()
            }
            R.id.item7 -> {
                changeTheSetting(v as ItemView, "key_floating_window_anim")
            }
            R.id.item8 -> {
                changeTheSetting(v as ItemView, "key_full_screen_hide")
            }
            R.id.item9 -> {
                // Opens a separate settings screen instead of toggling a value.
                skipAct(CaptureScreenSettingActivity::class.java)
            }
            R.id.item10 -> {
                // The dialog stores the chosen mode; only refresh the label here
                LockModeDialog(mContext) { changeTheSetting(v as ItemView, "key_lock_screen_mode", false) }.show()
            }
            else -> {
            }
        }
    }
}
