/*
 * Shows a settings page with a live preview of either the floating button or the floating menu,
 * chosen by the type argument. Three sliders set button size, button opacity and menu opacity.
 * Every slider move redraws the preview through setViewStatus. On release, that slider's value is
 * stored through SPUtils and the preview is redrawn again. setViewStatus also calls applyStyle on
 * FloatWindowManager and FloatMenuWindow, and bindEvent loads the stored values into the sliders
 * after the listeners are attached.
 */
package com.tool.newtool158.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.tool.newtool158.databinding.FragmentFloatingViewSettingBinding
import com.tool.newtool158.floatmenu.FloatMenuWindow
import com.tool.newtool158.floatmenu.FloatWindowManager
import com.tool.newtool158.ui.window.action.BaseAction
import com.tool.newtool158.ui.window.action.FloatingMenuActionAdapter
import com.viterbi.common.base.BaseFragment
import com.viterbi.common.base.BaseViewModel
import com.wcxj.flztx.R

class FloatingViewSettingFragment : BaseFragment<FragmentFloatingViewSettingBinding, BaseViewModel?>() {

    companion object {

        /**
         * Puts type under the "type" argument key, which initView reads back; 0 selects the button
         * preview and any other value selects the menu preview.
         */
        fun newInstance(type: Int): FloatingViewSettingFragment {

            val fragment = FloatingViewSettingFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onSetLayoutId(): Int {
        return R.layout.fragment_floating_view_setting
    }

    private var type = 0
    override fun initView() {

        // Missing arguments or a missing key fall back to 0, which is the button preview.
        type = getArguments()?.getInt("type")?:0
        // INVISIBLE rather than GONE keeps the hidden panel's space in the layout, so switching
        // type does not shift the other views.
        binding.clBtn.visibility = if (type == 0) View.VISIBLE else View.INVISIBLE
        binding.clMenu.visibility = if (type == 0) View.INVISIBLE else View.VISIBLE

        // Nine actions in a three-column grid fill exactly three rows of the preview.
        val list = getAction1()
        val adapter = FloatingMenuActionAdapter(mContext, list, R.layout.item_floating_menu_action)
        binding.rvMenu.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvMenu.adapter = adapter
    }

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
        binding.seekBarBtnSize.setOnSeekBarChangeListener(listener)
        binding.seekBarBtnAlpha.setOnSeekBarChangeListener(listener)
        binding.seekBarMenuAlpha.setOnSeekBarChangeListener(listener)
        // The listeners are attached first so that these progress assignments go through
        // onProgressChanged and the labels and preview start from the stored values; defaults are
        // 40 for size and 100 for both opacities.
        binding.seekBarBtnSize.progress = SPUtils.getInstance().getInt("key_floating_btn_size", 40)
        binding.seekBarBtnAlpha.progress = SPUtils.getInstance().getInt("key_floating_btn_alpha", 100)
        binding.seekBarMenuAlpha.progress = SPUtils.getInstance().getInt("key_floating_menu_alpha", 100)
    }

    override fun onClickCallback(v: View) {}

    private fun getAction1(): MutableList<BaseAction> {
        val list: MutableList<BaseAction> = ArrayList()
        list.add(BaseAction(R.mipmap.ic_f_bz, "壁纸") { })
        list.add(BaseAction(R.mipmap.ic_f_sdt, "手电筒") { })
        list.add(BaseAction(R.mipmap.ic_f_tz, "通知") { })
        list.add(BaseAction(R.mipmap.ic_f_sz, "设置") { })
        list.add(BaseAction(R.mipmap.ic_f_jp, "截屏") { })
        list.add(BaseAction(R.mipmap.ic_f_ls, "最近") { })
        list.add(BaseAction(R.mipmap.ic_f_back, "返回") { })
        list.add(BaseAction(R.mipmap.ic_f_home, "主屏") { })
        list.add(BaseAction(R.mipmap.ic_f_lock_screen, "锁屏") { })
        return list
    }

    /**
     * Reads all three sliders, not only the one that moved, so the labels and preview always match
     * every current slider position.
     */
    private fun setViewStatus() {
        val size = binding.seekBarBtnSize.progress
        val alpha = binding.seekBarBtnAlpha.progress
        val menuAlpha = binding.seekBarMenuAlpha.progress

        binding.tvSize.text = size.toString()
        binding.tvBtnAlpha.text = alpha.toString()
        binding.tvMenuAlpha.text = menuAlpha.toString()

        val params = binding.ivCenter.layoutParams
        params.apply {
            // Progress is taken as dp, so for example 40 becomes 80 px on a screen with density 2.
            width = SizeUtils.dp2px(size.toFloat())
            height = SizeUtils.dp2px(size.toFloat())
        }
        binding.ivCenter.layoutParams = params

        // Progress is a percentage: 100 gives full opacity and 50 gives 0.5.
        binding.ivCenter.alpha = alpha / 100f
        // Menu opacity applies to both the search bar and the action grid.
        binding.tvSearch.alpha = menuAlpha / 100f
        binding.rvMenu.alpha = menuAlpha / 100f

        FloatWindowManager.applyStyle()
        FloatMenuWindow.applyStyle()
    }

    private val listener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            //progress当前的进度
            //fromUser是否是用户触发的变化

            // The preview follows the thumb as it moves; the value is stored only on release.
            setViewStatus()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            //按下seekBar触发事件
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            //放开seekBar触发事件

            if (seekBar.id == R.id.seekBar_btn_size) {
                binding.tvSize.text = seekBar.progress.toString()
                SPUtils.getInstance().put("key_floating_btn_size", seekBar.progress)
            } else if (seekBar.id == R.id.seekBar_btn_alpha) {
                binding.tvBtnAlpha.text = seekBar.progress.toString()
                SPUtils.getInstance().put("key_floating_btn_alpha", seekBar.progress)
            } else if (seekBar.id == R.id.seekBar_menu_alpha) {
                binding.tvMenuAlpha.text = seekBar.progress.toString()
                SPUtils.getInstance().put("key_floating_menu_alpha", seekBar.progress)
            }

            setViewStatus()
        }
    }

}
