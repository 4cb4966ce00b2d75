/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), the floating-window library, which no registry here serves.
 * A float is the caller's view in an overlay window of the WindowManager: added by Builder.show(), shown,
 * hidden and moved there, dragged by touch. The members carry the names the app calls them by.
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

    /** The float's view, or null when no float has this tag. */
    fun getFloatView(tag: String): View? = windows[tag]?.view

    /** Shows the float again. */
    fun show(tag: String) {
        windows[tag]?.setShown(true)
    }

    /** Hides the float; its window stays in the WindowManager. */
    fun hide(tag: String) {
        windows[tag]?.setShown(false)
    }

    /** The float's config, or null when no float has this tag. */
    fun getConfig(tag: String): FloatConfig? = windows[tag]?.config

    /** Moves the float's top-left corner to (x, y) on the screen. */
    fun updateFloat(tag: String, x: Int, y: Int) {
        windows[tag]?.moveTo(x, y)
    }

    /** Removes the float's window from the WindowManager; the tag is then free for a new float. */
    fun dismiss(tag: String) {
        windows[tag]?.remove()
    }

    /** Applies the config's side pattern again, e.g. after it was changed. */
    fun moveToSide(tag: String) {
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

        /** Whether the float can be dragged. */
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        /** ALL_TIME, the only pattern: the float is a system overlay over every app. */
        fun setShowPattern(showPattern: ShowPattern) = this

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        /** Lets the float reach under the status bar. */
        fun setImmersionStatusBar(immersion: Boolean) = apply { this.immersion = immersion }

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

    /** The float was shown again. */
    fun show(action: (View) -> Unit) {
        shownAction = action
    }

    /** The float was hidden. */
    fun hide(action: (View) -> Unit) {
        hiddenAction = action
    }

    /** The float was removed from the WindowManager. */
    fun dismiss(action: () -> Unit) {
        dismissedAction = action
    }

    /** Every touch on the float, and ACTION_OUTSIDE for a touch elsewhere. */
    fun touchEvent(action: (View, MotionEvent) -> Unit) {
        touchedAction = action
    }

    /** Each move of a drag. */
    fun drag(action: (View, MotionEvent) -> Unit) {
        draggedAction = action
    }

    /** A drag ended. */
    fun dragEnd(action: (View) -> Unit) {
        dragEndedAction = action
    }
}
