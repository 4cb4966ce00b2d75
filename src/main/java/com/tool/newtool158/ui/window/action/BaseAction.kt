/*
 * Describes one tappable entry of the floating menu: a label, an icon given either as a resource
 * id or as a Drawable, an action key and the code run on tap. The two create factories wrap the
 * action key in a closure that, when invoked, may dismiss FloatMenuWindow and then hands the key
 * to FloatWindowManager.performAction. getAction1 builds the system-function entries and
 * getAction2 the app-shortcut entries. The adapters in this package read title, id and drawable to
 * render each entry and call method on click.
 */
package com.tool.newtool158.ui.window.action

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.AppUtils
import com.tool.newtool158.floatmenu.FloatMenuWindow
import com.tool.newtool158.floatmenu.FloatWindowManager
import com.tool.newtool158.utils.PackageInfoManager
import com.wcxj.flztx.R

/**
 * 基本动作
 */
class BaseAction {

    /**
     * Text shown under the icon by the adapters.
     */
    var title = ""

    /**
     * One of the action_ constants, passed to FloatWindowManager.performAction; stays "" when built
     * with the id-only constructor.
     */
    var action = ""

    /**
     * Icon resource id; the adapters use it only when drawable is null, and it stays 0 with the
     * drawable constructor.
     */
    var id = 0

    /**
     * 动作代码
     */
    lateinit var method: () -> Unit

    /**
     * 应用图标等
     */
    var drawable: Drawable? = null

    /**
     * Builds an entry with no action key, so action keeps its empty default and method alone
     * decides what a tap does.
     */
    constructor(id: Int, title: String, method: () -> Unit) {
        this.id = id
        this.title = title
        this.method = method
    }

    /**
     * Used for icons loaded at runtime; id keeps 0.
     */
    constructor(action: String, drawable: Drawable?, title: String, method: () -> Unit) {
        this.action = action
        this.drawable = drawable
        this.title = title
        this.method = method
    }

    constructor(action: String, id: Int, title: String, method: () -> Unit) {
        this.action = action
        this.id = id
        this.title = title
        this.method = method
    }

    companion object {
        /**
         * 创建新的动作
         * @param action 调用ui点击触发的功能
         * @param id 显示的图标
         * @param title 显示的文字
         * @param isHide 是否隐藏悬浮窗口
         */
        fun create(action: String, id: Int, title: String, isHide: Boolean = true): BaseAction {
            // The closure captures action and isHide, so nothing runs at creation; the work
            // happens only when method is invoked.
            return BaseAction(action, id, title) {
                actionInvoke(action, isHide)
            }
        }
        /**
         * 创建新的动作
         * @param action 调用ui点击触发的功能
         * @param drawable 显示的图片
         * @param title 显示的文字
         * @param isHide 是否隐藏悬浮窗口
         */
        fun create(action: String, drawable: Drawable?, title: String, isHide: Boolean = true): BaseAction {
            return BaseAction(action, drawable, title) {
                actionInvoke(action, isHide)
            }
        }
        /**
         * Dismisses the menu before performing the action, so with isHide true the window is gone
         * by the time performAction runs; with false it stays open.
         */
        private fun actionInvoke(action:String, isHide:Boolean = true) {
            if (isHide) { FloatMenuWindow.dismiss() }
            FloatWindowManager.performAction(action)
        }

        /**
         * 无动作
         */
        const val action_none = "action_none"

        /**
         * 壁纸
         */
        const val action_wallpaper = "action_wallpaper"
        /**
         * 手电筒
         */
        const val action_flashlight = "action_flashlight"
        /**
         * 通知
         */
        const val action_notification = "action_notification"
        /**
         * 设置
         */
        const val action_settings = "action_settings"
        /**
         * 截屏
         */
        const val action_capture = "action_capture"
        /**
         * 最近
         */
        const val action_recents = "action_recents"
        /**
         * 回退
         */
        const val action_back = "action_back"
        /**
         * 主页
         */
        const val action_home = "action_home"
        /**
         * 锁屏
         */
        const val action_lockscreen = "action_lockscreen"
        /**
         * 搜索
         */
        const val action_search = "action_search"

        /**
         * 微信
         */
        const val action_wx = "action_wx"
        /**
         * qq
         */
        const val action_qq = "action_qq"
        /**
         * 相机
         */
        const val action_camera = "action_camera"
        /**
         * 联系人
         */
        const val action_contacts = "action_contacts"
        /**
         * 图库
         */
        const val action_gallery = "action_gallery"
        /**
         * 浏览器
         */
        const val action_browser = "action_browser"
        /**
         * 短信
         */
        const val action_mms = "action_mms"
        /**
         * 时钟
         */
        const val action_clock = "action_clock"

        /**
         * 顶部的App
         */
        const val action_topApp = "action_topApp"

        /**
         * 桌面应用列表
         */
        const val action_app_list = "action_app_list"

        /**
         * 设置
         */
        const val action_app_settings = "action_app_settings"

        /**
         * 隐藏悬浮窗
         */
        const val action_hide_floating = "action_hide_floating"

        /**
         * 显示悬浮窗
         */
        const val action_show_floating = "action_show_floating"

        /**
         * 获取动作
         */
        fun getAction1():List<BaseAction> {
            // Nine entries in display order; only the flashlight passes isHide false, so toggling
            // it leaves the menu open.
            val actions = arrayListOf<BaseAction>()

            actions.add(create(action_wallpaper, R.mipmap.ic_f_bz,"壁纸"))
            actions.add(create(action_flashlight, R.mipmap.ic_f_sdt,"手电筒", false))
            actions.add(create(action_notification, R.mipmap.ic_f_tz,"通知"))
            actions.add(create(action_settings, R.mipmap.ic_f_sz,"设置"))
            actions.add(create(action_capture, R.mipmap.ic_f_jp,"截屏"))
            actions.add(create(action_recents, R.mipmap.ic_f_ls,"最近"))
            actions.add(create(action_back, R.mipmap.ic_f_back,"返回"))
            actions.add(create(action_home, R.mipmap.ic_f_home,"主屏"))
            actions.add(create(action_lockscreen, R.mipmap.ic_f_lock_screen,"锁屏"))
            return actions
        }

        fun getAction2():List<BaseAction> {
            val actions = arrayListOf<BaseAction>()
            // The label is this app's own name from AppUtils, paired with a bundled resource icon.
            actions.add(create(action_topApp, R.mipmap.aa_launch,AppUtils.getAppName())) //打开的App图标

            // Each if/else adds exactly one entry, so the list always has nine items whether or
            // not these messaging apps are installed; a missing one is replaced by camera or
            // browser.
            if (AppUtils.isAppInstalled("com.tencent.mm")) //打开微信图标
                actions.add(create(action_wx, AppUtils.getAppIcon("com.tencent.mm"),"微信"))
            else
                actions.add(create(action_camera, AppUtils.getAppIcon(PackageInfoManager.camera()),"相机"))

            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) //打开QQ图标
                actions.add(create(action_qq, AppUtils.getAppIcon("com.tencent.mobileqq"),"QQ"))
            else
                actions.add(create(action_browser, AppUtils.getAppIcon(PackageInfoManager.browser()),"浏览器"))

            // Icons come from the packages PackageInfoManager reports; if AppUtils finds no icon
            // the drawable is null and the adapters fall back to id.
            actions.add(create(action_contacts, AppUtils.getAppIcon(PackageInfoManager.contacts()),"联系人"))
            actions.add(create(action_mms, AppUtils.getAppIcon(PackageInfoManager.mms()),"信息"))
            actions.add(create(action_gallery, AppUtils.getAppIcon(PackageInfoManager.gallery()),"图库"))
            actions.add(create(action_clock, AppUtils.getAppIcon(PackageInfoManager.clock()),"时钟"))

            // The last two entries use bundled resources rather than another app's icon.
            actions.add(create(action_app_list, R.mipmap.ic_f_app_list, "应用程序"))
            actions.add(create(action_app_settings, R.mipmap.ic_f_setting, "设置"))

            return actions
        }
    }
}
