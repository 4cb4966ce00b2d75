/*
 * Shows the stored screen-capture preferences on four rows and lets the user change them. Each row
 * has a refresh method that reads its value through SPUtils and sets the row's text or icon, and
 * setViewStatus runs all of them. Tapping row 1 flips the sound flag and saves it directly. Rows 2
 * to 4 open a dialog whose callback only re-runs that row's refresh method, so the row picks up
 * the newly stored value.
 */
package com.tool.newtool158.ui.setting

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.tool.newtool158.dialog.CaptureDelayDialog
import com.tool.newtool158.dialog.CapturePathDialog
import com.tool.newtool158.dialog.CaptureModeDialog
import com.tool.newtool158.databinding.ActivityCaptureScreenSettingBinding
import com.tool.newtool158.utils.VTBStringUtils
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.wcxj.flztx.R

class CaptureScreenSettingActivity : BaseActivity<ActivityCaptureScreenSettingBinding, BasePresenter>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_capture_screen_setting)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
    }

    override fun initView() {
        binding.includeTitleBar.setTitleStr("截屏设置")
        setViewStatus()
    }

    /**
     * Also reloads soundSwitch from storage, so the field matches the saved flag before the icon
     * is chosen; a missing key reads as false.
     */
    private fun setViewStatus() {
        soundSwitch = SPUtils.getInstance().getBoolean("key_capture_screen_sound_switch")
        binding.item1.setImageRight(if (soundSwitch) R.mipmap.ic_checked else R.mipmap.ic_check_un)
        setCaptureMode()
        setCapturePathMode()
        setCaptureDelay()
    }

    private fun setCaptureMode() {
        val captureMode = SPUtils.getInstance().getInt("key_capture_screen_mode", 0)
        // Only 0, 1 and 2 have labels; any other stored value leaves item2's previous text in
        // place.
        when (captureMode) {
            0 -> binding.item2.setText("默认截屏")
            1 -> binding.item2.setText("电源键 + 主屏键")
            2 -> binding.item2.setText("电源键 + 音量减键")
        }
    }

    private fun setCapturePathMode() {
        // When no path is stored, the default Screenshots folder path built by VTBStringUtils is
        // shown instead.
        val capturePath = SPUtils.getInstance().getString("key_capture_screen_save_path", VTBStringUtils.getBaseFilePath("Pictures/Screenshots"))
        binding.item3.setText(capturePath)
    }

    private fun setCaptureDelay() {
        val delaySecond = SPUtils.getInstance().getInt("key_capture_screen_delay", 0)
        // A non-zero value is divided by 1000 and shown in whole seconds, so 3000 displays 3 and
        // 2500 truncates to 2; 0 shows the no-delay label.
        if (delaySecond == 0) {
            binding.item4.setText("不延迟")
        } else {
            binding.item4.setText((delaySecond / 1000).toString() + "秒钟")
        }
    }

    /**
     * Cached sound flag, toggled in onClickCallback and reloaded by setViewStatus.
     */
    var soundSwitch = false

    override fun onClickCallback(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            R.id.item1 -> {
                // The flipped value is saved first so that the following setViewStatus reads back
                // the new flag, not the old one.
                soundSwitch = !soundSwitch
                SPUtils.getInstance().put("key_capture_screen_sound_switch", soundSwitch)
                setViewStatus()
            }
            R.id.item2 -> {
                CaptureModeDialog(mContext) {
                    setCaptureMode()
                }.show()
            }
            R.id.item3 -> {
                CapturePathDialog(mContext) {
                    setCapturePathMode()
                }.show()
            }
            R.id.item4 -> {
                CaptureDelayDialog(mContext) {
                    setCaptureDelay()
                }.show()
            }
        }
    }
}
