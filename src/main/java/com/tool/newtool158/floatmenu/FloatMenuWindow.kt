/*
 * Shows one floating menu overlay through EasyFloat under a fixed tag. If overlay permission is
 * missing, it first asks through a confirm dialog. The menu view is inflated when the float is
 * first built, given a banner and a click handler, and styled from stored alpha and
 * search-visibility settings. A stored boolean picks where the menu goes: centred on the recording
 * float and clamped to the screen, or centred horizontally a quarter of the screen down. The
 * listeners live in singleton fields that each show call replaces, and EasyFloat lifecycle events
 * are passed on to them.
 */
package com.tool.newtool158.floatmenu

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.tool.newtool158.databinding.LayoutMenuFloatingWindowBinding
import com.tool.newtool158.ui.setting.isBooleanSettingKey
import com.tool.newtool158.ui.web.WebViewActivity
import com.tool.newtool158.ui.window.action.BaseAction
import com.tool.newtool158.widget.banner.BannerViewFactory
import com.viterbi.common.widget.dialog.ConfirmDialog
import com.viterbi.common.widget.dialog.DialogUtil
import com.wcxj.flztx.R
import kotlin.math.max
import kotlin.math.min

/**
 * The object keeps the inflated binding in a field for the life of the process; the binding is
 * inflated from the application context.
 */
@SuppressLint("StaticFieldLeak")
object FloatMenuWindow {

    /**
     * Replaced on each show call. The float's lifecycle lambdas read this field when an event
     * fires, so a reused float reports to the latest callback.
     */
    private var callback: MenuWindowCallback? = null
    private var clickListener: MenuClickListener? = null

    /**
     * Set by createMenuView and null until the first float is built; while it is null, applyStyle
     * does nothing.
     */
    private var menuBinding: com.tool.newtool158.databinding.LayoutMenuFloatingWindowBinding? = null

    /**
     * True between a drag event and the following dragEnd event.
     */
    private var dragging = false
    /**
     * The menu view's measured size, recorded when the float is created; it is -1 when creation
     * delivers no view.
     */
    private var menuWidth = -1
    private var menuHeight = -1
    private val COLLAPSED_SIZE = SizeUtils.dp2px(70F)
    private val EXPANDED_SIZE = SizeUtils.dp2px(150F)
    private val MAX_SIZE = SizeUtils.dp2px(180F)
    /**
     * Screen metrics are read once, when the object is first initialised.
     */
    private val DEFAULT_Y = ScreenUtils.getScreenHeight() / 4
    private val SCREEN_WIDTH = ScreenUtils.getScreenWidth()
    private val SCREEN_HEIGHT = ScreenUtils.getScreenHeight()
    private val locationOnScreen = IntArray(2)

    /**
     * The listeners are stored before the permission check, so they are in place even when the
     * float is built only after the dialog is confirmed. Confirming calls showFloatWindow
     * directly, and cancelling does nothing.
     */
    fun show(context: Context, callback: MenuWindowCallback?, clickListener: MenuClickListener?) {
        this.callback = callback
        this.clickListener = clickListener
        if (PermissionUtils.checkPermission(context)) {
            showFloatWindow(context, "MENU_FLOAT_WINDOW")
        } else {
            DialogUtil.showConfirmDialog(
                context,
                "",
                "使用浮窗功能，需要您授权悬浮窗权限。",
                object : ConfirmDialog.OnDialogClickListener {

                    override fun onConfirm() {
                        showFloatWindow(context, "MENU_FLOAT_WINDOW")
                    }

                    override fun cancel() {
                    }
                },
            )
        }
    }

    private fun showFloatWindow(context: Context, tag: String) {
        // When a config already exists for this tag, no second window is built: the position is
        // refreshed and the float is shown again instead.
        if (EasyFloat.getFloatView(tag) != null) {
            refreshPosition()
            EasyFloat.show(tag)
            return
        }
        // The float is built with the application context and dragging is off. Gravity first
        // places it at DEFAULT_Y, and refreshPosition then moves it once it exists.
        EasyFloat.with(context.applicationContext)
            .setTag(tag)
            .setDragEnable(false)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setImmersionStatusBar(true)
            // 水平居中，下移 1/4 屏幕高度
            .setGravity(Gravity.CENTER_HORIZONTAL, 0, DEFAULT_Y)
            .setLayout(createMenuView(context.applicationContext))
            .registerCallback {
                // Creation caches the measured size and then recomputes the position, because the
                // centring in updatePosition uses the config size.
                createResult { isCreated, s, view ->
                    menuWidth = view?.measuredWidth ?: -1
                    menuHeight = view?.measuredHeight ?: -1
                    callback?.onShown(isCreated, s, view)
                    refreshPosition()
                }

                show { view ->
                    callback?.onAttached(view)
                }

                hide { view ->
                    callback?.onDetached(view)
                }

                dismiss {
                    callback?.dismiss()
                }

                // An ACTION_OUTSIDE touch hides the menu, and the event is still passed on to the
                // callback afterwards.
                touchEvent { view, event ->
                    when (event.action) {
                        MotionEvent.ACTION_OUTSIDE -> {
                            dismissWindow() // 触摸浮窗外部时关闭菜单
                        }
                    }
                    callback?.onTouch(view, event)
                }

                drag { view, event ->
                    dragging = true
                    callback?.onDrag(view, event)
                }

                dragEnd { view ->
                    dragging = false
                    callback?.onDragEnd(view)
                }
            }
            .show()
    }

    private fun setupBanner() {
        // The same two values feed both the view factory and the banner's data list, so the banner
        // pages over these two entries.
        val data = mutableListOf(0, 1)
        menuBinding?.bannerView?.setViewFactory(BannerViewFactory(data, BaseAction.getAction1(), BaseAction.getAction2()))
        menuBinding?.bannerView?.setDataList(data)
        menuBinding?.bannerView?.start()
    }

    private fun createMenuView(context: Context): View {
        menuBinding = DataBindingUtil.inflate<LayoutMenuFloatingWindowBinding>(
            LayoutInflater.from(context),
            R.layout.layout_menu_floating_window,
            null,
            false,
        )

        // banner
        setupBanner()

        // A single listener handles clicks on the bound views, and the clicked view's id picks the
        // action.
        menuBinding!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onMenuClick(v)
            }
        })
        // The style is applied at creation, so the stored alpha and search visibility take effect
        // before the menu is first shown.
        applyStyle()
        return menuBinding!!.root
    }

    private fun onMenuClick(v: View) {
        // The menu is hidden before any action runs, on every click, including ids that match
        // neither branch below.
        dismissWindow()
        when (v.id) {
            com.wcxj.flztx.R.id.iv_center -> {
                clickListener?.onClick("iv_center")
            }
            com.wcxj.flztx.R.id.tv_search -> {
                WebViewActivity.start("https://www.baidu.com")
            }
        }
    }

    /**
     * 刷新菜单浮窗的位置
     */
    fun updatePosition(updatePosition: Boolean) {
        // Returns silently if the menu float has not been created yet.
        val menuConfig = EasyFloat.getConfig("MENU_FLOAT_WINDOW") ?: return

        // The default for this setting comes from isBooleanSettingKey for the same key.
        if (SPUtils.getInstance().getBoolean("key_floating_window_show_mode", isBooleanSettingKey("key_floating_window_show_mode"))) {
            // 以录制浮窗为中心放置菜单
            val recordConfig =
                EasyFloat.getConfig("RECORD_FLOAT_WINDOW") ?: return
            val recordSize = recordConfig.size
            val recordLoc = recordConfig.locationInScreen
            val menuSize = menuConfig.size

            // The menu is centred on the record float. For example, a record float at x=100 with
            // width 200 and a menu of width 300 gives 100 + (200−300)/2 = 50.
            val menuX = recordLoc.first + (recordSize.first - menuSize.first) / 2.0f // 左x坐标
            val menuY = recordLoc.second + (recordSize.second - menuSize.second) / 2.0f // 顶部y坐标

            // 限制浮窗位置不超出屏幕
            val adjustedX = max(0f, min(SCREEN_WIDTH - menuSize.first.toFloat(), menuX)).toInt()
            // Each coordinate is clamped to 0..(screen size − menu size). With screen width 1080
            // and menu width 300, x stays within 0..780, so a computed −20 becomes 0. A menu wider
            // than the screen ends at 0.
            val adjustedY = max(0f, min(SCREEN_HEIGHT - menuSize.second.toFloat(), menuY)).toInt()
            // 设置新的位置
            menuConfig.locationPair = Pair(adjustedX, adjustedY)

            // With false, only the stored location in the config changes; the visible float moves
            // only when the argument is true.
            if (updatePosition) {
                EasyFloat.updateFloat("MENU_FLOAT_WINDOW", adjustedX, adjustedY)
            }
        } else {
            // 水平居中，下移 1/4 高度
            menuConfig.locationPair = Pair(0, 0)
            // The stored pair is reset to (0,0), while the live float moves to x = (screen width −
            // menu width)/2 and y = DEFAULT_Y. For example, (1080−300)/2 = 390.
            if (updatePosition) {
                EasyFloat.updateFloat(
                    "MENU_FLOAT_WINDOW",
                    (SCREEN_WIDTH - menuConfig.size.first) / 2,
                    DEFAULT_Y,
                )
            }
        }
    }

    /**
     * Hides rather than dismisses, so the config stays and showFloatWindow later reuses the same
     * view.
     */
    fun dismiss() {
        EasyFloat.hide("MENU_FLOAT_WINDOW")
    }

    /**
     * Returns false when no float with this tag exists.
     */
    fun isShowing(): Boolean {
        val menuConfig = EasyFloat.getConfig("MENU_FLOAT_WINDOW")
        return menuConfig?.isShow ?: false
    }

    private fun dismissWindow() {
        dismiss()
    }

    /**
     * Always moves the live float, not only the stored location.
     */
    fun refreshPosition() {
        updatePosition(true)
    }

    /**
     * Alpha is stored as a percentage and defaults to 100, fully opaque; a stored 60 gives 0.6.
     */
    fun applyStyle() {
        menuBinding ?.let { binding ->
            val alpha = SPUtils.getInstance().getInt("key_floating_menu_alpha", 100)
            binding.layout.alpha = alpha / 100F

            val enable = SPUtils.getInstance().getBoolean(
                "key_show_search_enable",
                isBooleanSettingKey("key_show_search_enable"),
            )
            binding.tvSearch.visibility = if (enable) View.VISIBLE else View.GONE
        }
    }
}
