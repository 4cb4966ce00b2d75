/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), the floating-window library, which no registry here serves.
 * A float is the caller's view in an overlay window of the WindowManager: added by Builder.show(), shown,
 * hidden and moved there, dragged by touch. The members carry the names the app calls them by; a few of
 * those are the library's renamed names, each said where it is declared.
 */
package com.lzf.easyfloat

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils

object EasyFloat {
    internal val windows = HashMap<String, FloatWindow>()

    fun with(context: Context) = Builder(context)

    /** Renamed name: the float's view, or null when no float has this tag. */
    fun ILil(tag: String): View? = windows[tag]?.view

    /** Renamed name: shows the float again. */
    fun I丨L(tag: String) {
        windows[tag]?.setShown(true)
    }

    /** Renamed name: hides the float; its window stays in the WindowManager. */
    fun I1I(tag: String) {
        windows[tag]?.setShown(false)
    }

    /** Renamed name: the float's config, or null when no float has this tag. */
    fun IL1Iii(tag: String): FloatConfig? = windows[tag]?.config

    /** Moves the float's top-left corner to (x, y) on the screen. */
    fun updateFloat(tag: String, x: Int, y: Int) {
        windows[tag]?.moveTo(x, y)
    }

    /** Removes the float's window from the WindowManager; the tag is then free for a new float. */
    fun dismiss(tag: String) {
        windows[tag]?.remove()
    }

    /** Renamed name: applies the config's side pattern again, e.g. after it was changed. */
    fun l丨Li1LL(tag: String) {
        windows[tag]?.moveToSide()
    }

    class Builder internal constructor(private val context: Context) {
        private var tag = ""
        private var dragEnable = true
        private var sidePattern = SidePattern.DEFAULT
        private var immersion = false
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var layout: View? = null
        private val callbacks = FloatCallbacks()

        fun setTag(tag: String) = apply { this.tag = tag }

        /** Renamed name: whether the float can be dragged. */
        fun l丨Li1LL(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        /** ALL_TIME, the only pattern: the float is a system overlay over every app. */
        fun setShowPattern(showPattern: ShowPattern) = this

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        /** Renamed name: lets the float reach under the status bar. */
        fun I丨iL(immersion: Boolean) = apply { this.immersion = immersion }

        /** Places the float by gravity on the screen, offset from the named edges (or the centre). */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLayout(view: View) = apply { layout = view }

        fun registerCallback(block: FloatCallbacks.() -> Unit) = apply { callbacks.block() }

        /**
         * Adds the float to the WindowManager and reports the result once the float is laid out, so its
         * real size can be read. Without the overlay permission it opens the screen that grants it
         * instead, and reports failure.
         */
        fun show() {
            val view = layout ?: return
            if (!PermissionUtils.checkPermission(context)) {
                PermissionUtils.requestPermission(context)
                callbacks.createdAction?.invoke(false, "No permission to draw overlays", null)
                return
            }
            val window = FloatWindow(context, FloatConfig(sidePattern), view, callbacks, dragEnable)
            try {
                window.add(immersion, gravity, offsetX, offsetY)
            } catch (e: RuntimeException) {
                callbacks.createdAction?.invoke(false, e.message, null)
                return
            }
            windows[tag] = window
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callbacks.createdAction?.invoke(true, null, view)
                }
            })
        }
    }
}

/** The float's events, registered through Builder.registerCallback. */
class FloatCallbacks {
    internal var createdAction: ((Boolean, String?, View?) -> Unit)? = null
    internal var shownAction: ((View) -> Unit)? = null
    internal var hiddenAction: ((View) -> Unit)? = null
    internal var dismissedAction: (() -> Unit)? = null
    internal var touchedAction: ((View, MotionEvent) -> Unit)? = null
    internal var draggedAction: ((View, MotionEvent) -> Unit)? = null
    internal var dragEndedAction: ((View) -> Unit)? = null

    /** After show(): whether the float was added, why not, and its view. */
    fun createResult(action: (Boolean, String?, View?) -> Unit) {
        createdAction = action
    }

    /** Renamed name: the float was shown again. */
    fun lIi丨I(action: (View) -> Unit) {
        shownAction = action
    }

    /** Renamed name: the float was hidden. */
    fun Ll丨1(action: (View) -> Unit) {
        hiddenAction = action
    }

    /** The float was removed from the WindowManager. */
    fun dismiss(action: () -> Unit) {
        dismissedAction = action
    }

    /** Renamed name: every touch on the float, and ACTION_OUTSIDE for a touch elsewhere. */
    fun IL丨丨l(action: (View, MotionEvent) -> Unit) {
        touchedAction = action
    }

    /** Renamed name: each move of a drag. */
    fun I1I(action: (View, MotionEvent) -> Unit) {
        draggedAction = action
    }

    /** Renamed name: a drag ended. */
    fun I丨L(action: (View) -> Unit) {
        dragEndedAction = action
    }
}
