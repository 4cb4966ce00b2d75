/*
 * Keeps one draggable floating button on screen through EasyFloat under the tag
 * "RECORD_FLOAT_WINDOW", and turns named actions into app launches, system actions or callbacks.
 * show stores the caller's window callback and click listener, then builds the window or re-shows
 * the existing one, and EasyFloat's lifecycle events are passed on to that stored callback. Button
 * size and opacity come from SPUtils settings through applyStyle, which works on the binding kept
 * from the last inflate. showFloatingWindow opens FloatMenuWindow with a private callback that
 * hides the button while the menu is up and brings it back when the menu goes away.
 */
package com.tool.newtool158.floatmenu

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.ixsatro.auto.core.AccessibilityApi
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.tool.newtool158.databinding.LayoutLittleFloatingWindowBinding
import com.tool.newtool158.ui.media.AppListActivity
import com.tool.newtool158.ui.setting.isBooleanSettingKey
import com.tool.newtool158.ui.wallpaper.WallpaperActivity
import com.tool.newtool158.ui.web.WebViewActivity
import com.tool.newtool158.utils.FlashUtils
import com.tool.newtool158.utils.PackageInfoManager
import com.viterbi.common.base.VTBApplication
import com.viterbi.common.widget.dialog.ConfirmDialog
import com.viterbi.common.widget.dialog.DialogUtil
import com.wcxj.flztx.R

/**
 * 小悬浮窗管理
 */
object FloatWindowManager {

    /**
     * Replaced on every show call; stays null until then, so lifecycle events before show reach
     * nobody.
     */
    private var callback: MenuWindowCallback? = null
    /**
     * Kept after show so that performAction and showFloatingWindow can hand work back to the
     * caller.
     */
    private var menuClickListener: MenuClickListener? = null

    /**
     * True while the window built in showWindow is being dragged.
     */
    var dragging = false

    /**
     * Set from the created view's measured size, or -1 when EasyFloat reports no view.
     */
    private var menuWidth = 0
    private var menuHeight = 0

    /**
     * Binding of the last inflated window view; applyStyle does nothing while it is null.
     */
    private var binding: LayoutLittleFloatingWindowBinding? = null
    private val SIZE_SMALL = SizeUtils.dp2px(70f)
    private val SIZE_MEDIUM = SizeUtils.dp2px(150f)
    private val SIZE_LARGE = SizeUtils.dp2px(180f)
    private var flashUtils: FlashUtils? = null
    private val SCREEN_WIDTH = ScreenUtils.getScreenWidth()
    private val SCREEN_HEIGHT = ScreenUtils.getScreenHeight()
    private val locationOnScreen = intArrayOf(0, 0)

    /**
     * 显示悬浮窗。会判断用户是否已经授权了悬浮窗权限。
     */
    fun show(context: Context, windowCallback: MenuWindowCallback?, clickListener: MenuClickListener?) {
        callback = windowCallback
        menuClickListener = clickListener
        // The stored callbacks are in place before either branch, so the window built later still
        // reports to them.
        if (PermissionUtils.checkPermission(context)) {
            //已经授权,直接显示窗口并设置窗口回调
            showWindow(context, "RECORD_FLOAT_WINDOW")
        }else {
            //没有授权挂窗权限,显示提示框
            DialogUtil.showConfirmDialog(context, "", "使用浮窗功能，需要您授权悬浮窗权限。",
                object : ConfirmDialog.OnDialogClickListener {
                    // Confirming builds the window the same way as the granted branch; cancelling
                    // leaves nothing shown.
                    override fun onConfirm() {
                        showWindow(context, "RECORD_FLOAT_WINDOW")
                    }
                    override fun cancel() {}
                })
        }
    }

    /**
     * 获取悬浮窗位置
     */
    private fun sidePattern(): SidePattern {
        val defaultV = isBooleanSettingKey("key_optional_position")
        // A stored true keeps the window where it is dropped (DEFAULT); false snaps it to the
        // nearer side (RESULT_SIDE).
        return if (SPUtils.getInstance()
                .getBoolean("key_optional_position", defaultV)
        ) SidePattern.DEFAULT else SidePattern.RESULT_SIDE
    }

    /**
     * 使用EasyFloat显示悬浮窗，已创建过的悬浮窗不再重复创建。
     */
    private fun showWindow(context: Context, tag: String) {
        val floatView = EasyFloat.getFloatView(tag)
        // When a float already exists for this tag, nothing new is built and the binding is kept.
        if (floatView != null) {
            // Re-showing keeps the old view, binding and registered callbacks, so a second show
            // does not inflate again.
            EasyFloat.show(tag)
            return
        }
        // The application context is used so the window is not tied to the lifetime of the
        // activity that asked for it. The vertical offset is a quarter of the screen height: on a
        // 2400 px screen the button starts 600 px down on the end edge.
        EasyFloat.with(context.applicationContext)
            .setTag(tag)
            .setDragEnable(true)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(sidePattern())
            .setImmersionStatusBar(true)
            .setGravity(Gravity.END, 0, ScreenUtils.getScreenHeight() / 4)
            .setLayout(createView(context.applicationContext))
            .registerCallback {
                createResult { isCreated, msg, view ->
                    menuWidth = view?.measuredWidth ?: -1
                    menuHeight = view?.measuredHeight ?: -1
                    callback?.onShown(isCreated, msg, view)
                }
                show { view ->
                    callback?.onAttached(view)
                }
                // Hiding is reported as a detach only when neither this button nor the menu window
                // is still visible.
                hide { view ->
                    if (!isWindowShown() && !FloatMenuWindow.isShowing()) {
                        callback?.onDetached(view)
                    }
                }
                dismiss {
                    callback?.dismiss()
                }
                touchEvent { view, event ->
                    callback?.onTouch(view, event)
                }
                // The flag stays true from the first drag event until dragEnd, so a tap that comes
                // due during the drag can be ignored.
                drag { view, event ->
                    dragging = true
                    callback?.onDrag(view, event)
                }
                dragEnd {
                    dragging = false
                    callback?.onDragEnd(it)
                }
            }
            .show()
    }

    /**
     * 获取显示悬浮窗的view
     */
    private fun createView(context: Context): View {
        // Inflated with no parent; EasyFloat supplies the window that hosts the root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_little_floating_window,
            null, false
        )
        // Style is applied before the view is handed to EasyFloat, so the first layout already
        // uses the saved size and alpha.
        applyStyle()
        return binding!!.root
    }

    /**
     * 设置悬浮窗大小和透明度
     */
    fun applyStyle() {
        binding?.ivCenter?.layoutParams?.let {
            // Size is in dp with a default of 40; alpha is a percentage with a default of 100, so
            // 50 gives an alpha of 0.5f.
            val floatingBtnSize = SPUtils.getInstance()
                .getInt("key_floating_btn_size", 40)
            val floatingBtnAlpha = SPUtils.getInstance()
                .getInt("key_floating_btn_alpha", 100)

            it.width = SizeUtils.dp2px(floatingBtnSize.toFloat())
            it.height = SizeUtils.dp2px(floatingBtnSize.toFloat())
            binding?.ivCenter?.alpha = floatingBtnAlpha / 100f
            // Assigning the params back makes the view lay out again with the new width and
            // height.
            binding?.ivCenter?.layoutParams = it
        }
    }

    /**
     * Reapplies the saved side setting to a window that already exists; nothing happens if the
     * window was never created.
     */
    fun updateSidePattern() {
        val config = EasyFloat.getConfig("RECORD_FLOAT_WINDOW")
        if (config != null) {
            config.sidePattern = sidePattern()
            // Moving to the side right away makes the new pattern visible without waiting for the
            // next drag.
            EasyFloat.moveToSide("RECORD_FLOAT_WINDOW")
        }
    }

    fun hideFloatingWindow() {
        EasyFloat.hide("RECORD_FLOAT_WINDOW")
    }

    fun dismissFloatingWindow() {
        EasyFloat.dismiss("RECORD_FLOAT_WINDOW")
    }

    /**
     * 判断悬浮窗是否显示的状态。
     */
    fun isWindowShown(): Boolean {
        val config = EasyFloat.getConfig("RECORD_FLOAT_WINDOW")
        // Reports false when EasyFloat has no config for the tag, that is, before the window is
        // first created.
        return config?.isShow ?: false
    }

    /**
     * True while the window is dragged: a tap that comes due then is not run. (The drag itself gives
     * no click: the window cancels the button's touch once it moves.)
     */
    fun isDragging() = dragging

    fun dismissMenuWindow() {
        FloatMenuWindow.dismiss()
    }

    /**
     * 菜单窗口的回调
     */
    private class FloatWindowCallback : MenuWindowCallback() {
        /**
         * The button is hidden whenever the menu window is created or shown, so the two are not
         * visible together.
         */
        override fun onShown(isCreated: Boolean, msg: String?, view: View?) {
            super.onShown(isCreated, msg, view)
            hideFloatingWindow()
        }

        override fun onDetached(view: View) {
            super.onDetached(view)
            // When the menu goes away, the button is shown again; showWindow reuses the existing
            // float if there is one.
            showWindow(VTBApplication.getInstance(), "RECORD_FLOAT_WINDOW")
        }

        override fun onAttached(view: View) {
            super.onAttached(view)
            hideFloatingWindow()
        }

        override fun dismiss() {
            super.dismiss()
            showWindow(VTBApplication.getInstance(), "RECORD_FLOAT_WINDOW")
        }
    }

    fun performAction(action: String) {
        // Unknown strings and "action_none" fall through with no effect.
        when (action) {
            "action_none" -> {
            }
            "action_show_floating" -> {
                showFloatingWindow(ActivityUtils.getTopActivity() ?: VTBApplication.getInstance())
            }
            "action_hide_floating" -> {
                hideFloatingWindow()
            }
            "action_contacts" -> {
                AppUtils.launchApp(PackageInfoManager.contacts())
            }
            "action_clock" -> {
                AppUtils.launchApp(PackageInfoManager.clock())
            }
            "action_mms" -> {
                AppUtils.launchApp(PackageInfoManager.mms())
            }
            "action_qq" -> {
                AppUtils.launchApp("com.tencent.mobileqq")
            }
            "action_wx" -> {
                AppUtils.launchApp("com.tencent.mm")
            }
            "action_capture" -> {
                // Capture and lock screen are left to the caller's click listener and are skipped
                // if none was given.
                menuClickListener?.onClick("capture")
            }
            "action_lockscreen" -> {
                menuClickListener?.onClick("lock_screen")
            }
            "action_back" -> {
                // Back and recents need the accessibility service; without it the listener is
                // asked to send the user to enable it.
                if (AccessibilityApi.isRunning()) {
                    cn.ixsatro.auto.core.GlobalActions.back()
                } else {
                    menuClickListener?.onClick("jumpAccessibility")
                }
            }
            "action_home" -> {
                com.tool.newtool158.utils.AppUtils.toPhoneHome(VTBApplication.getInstance())
            }
            "action_recents" -> {
                if (AccessibilityApi.isRunning()) {
                    cn.ixsatro.auto.core.GlobalActions.recents()
                } else {
                    menuClickListener?.onClick("jumpAccessibility")
                }
            }
            "action_app_list" -> {
                AppListActivity.start("应用列表")
            }
            "action_flashlight" -> {
                // Created once and then reused, so each call to converse works on the same
                // instance and can switch the light back.
                if (flashUtils == null) {
                    flashUtils = FlashUtils(VTBApplication.getInstance())
                }
                flashUtils?.converse()
            }
            "action_camera" -> {
                AppUtils.launchApp(PackageInfoManager.camera())
            }
            "action_gallery" -> {
                AppUtils.launchApp(PackageInfoManager.gallery())
            }
            "action_search" -> {
                WebViewActivity.start("https://www.baidu.com")
            }
            "action_settings" -> {
                AppUtils.launchApp("com.android.settings")
            }
            "action_app_settings" -> {
                AppUtils.launchAppDetailsSettings()
            }
            "action_notification" -> {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    VTBApplication.getInstance().packageName
                )
                // The activity is started from the application context, which is not an activity,
                // so it must open in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                VTBApplication.getInstance().startActivity(intent)
            }
            "action_wallpaper" -> {
                WallpaperActivity.start(1, "壁纸")
            }
            "action_browser" -> {
                AppUtils.launchApp(PackageInfoManager.browser())
            }
            "action_topApp" -> {
                com.tool.newtool158.utils.AppUtils.setTopApp(VTBApplication.getInstance())
            }
        }
    }

    fun showFloatingWindow(context: Context) {
        // Uses the top activity when there is one, otherwise the application, and passes on the
        // stored click listener.
        FloatMenuWindow.show(context, FloatWindowCallback(), menuClickListener)
    }

}
