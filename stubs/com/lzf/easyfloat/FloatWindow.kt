/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), not served by any registry: a float's config and its overlay
 * window in the WindowManager. See EasyFloat.kt.
 */
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern

/** A float's settings and state, as EasyFloat.getConfig(tag) hands them out. */
class FloatConfig(var sidePattern: SidePattern) {
    var isShow = false
    internal var window: FloatWindow? = null

    /** Width and height of the float's view in pixels. */
    val size: Pair<Int, Int> get() = window?.view?.let { Pair(it.measuredWidth, it.measuredHeight) } ?: Pair(0, 0)

    /** The float's top-left corner on the screen. */
    val locationInScreen: Pair<Int, Int> get() = window?.params?.let { Pair(it.x, it.y) } ?: Pair(0, 0)

    /** The place last chosen for the float by its owner; kept for the owner, the window does not read it. */
    var locationPair = Pair(0, 0)
}

internal class FloatWindow(
    context: Context,
    val config: FloatConfig,
    val view: View,
    private val callbacks: FloatCallbacks,
    private val dragEnable: Boolean,
) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val root = TouchLayout(context)
    val params = WindowManager.LayoutParams()

    init {
        config.window = this
        root.addView(view)
    }

    fun add(immersion: Boolean, gravity: Int, offsetX: Int, offsetY: Int) {
        val screen = screenSize()
        root.measure(
            View.MeasureSpec.makeMeasureSpec(screen.x, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(screen.y, View.MeasureSpec.AT_MOST),
        )
        val place = Rect()
        Gravity.apply(Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR), root.measuredWidth,
            root.measuredHeight, Rect(0, 0, screen.x, screen.y), offsetX, offsetY, place)
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            (if (immersion) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else 0)
        params.gravity = Gravity.START or Gravity.TOP
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.x = place.left
        params.y = place.top
        windowManager.addView(root, params)
        config.isShow = true
    }

    fun setShown(show: Boolean) {
        if (config.isShow == show) return
        config.isShow = show
        root.visibility = if (show) View.VISIBLE else View.GONE
        (if (show) callbacks.shownAction else callbacks.hiddenAction)?.invoke(view)
    }

    fun remove() {
        windowManager.removeViewImmediate(root)
        callbacks.dismissedAction?.invoke()
    }

    fun moveTo(x: Int, y: Int) {
        params.x = x
        params.y = y
        windowManager.updateViewLayout(root, params)
    }

    /** With RESULT_SIDE, moves the float to the nearer side edge of the screen. */
    fun moveToSide() {
        if (config.sidePattern != SidePattern.RESULT_SIDE) return
        val width = screenSize().x
        moveTo(if (params.x + view.measuredWidth / 2 < width / 2) 0 else width - view.measuredWidth, params.y)
    }

    @Suppress("DEPRECATION")
    private fun screenSize() = Point().also { windowManager.defaultDisplay.getRealSize(it) }

    /**
     * Reports each touch, drags the window past the touch slop, then hands the touch on to the view until a
     * drag starts: then the view's touch is cancelled, so a drag is no click or long press.
     */
    private inner class TouchLayout(context: Context) : FrameLayout(context) {
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            callbacks.touchedAction?.invoke(view, event)
            if (dragEnable) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        startX = params.x
                        startY = params.y
                        dragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - downX
                        val dy = event.rawY - downY
                        if (!dragging && dx * dx + dy * dy > touchSlop * touchSlop) dragging = true
                        if (dragging) {
                            moveTo(startX + dx.toInt(), startY + dy.toInt())
                            callbacks.draggedAction?.invoke(view, event)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                        dragging = false
                        moveToSide()
                        callbacks.dragEndedAction?.invoke(view)
                    }
                }
            }
            return super.dispatchTouchEvent(event)
        }

        override fun onInterceptTouchEvent(event: MotionEvent) = dragging

        /** The window is gone (dismissed, or its process ended): so is the float. */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            EasyFloat.windows.values.remove(this@FloatWindow)
            config.isShow = false
        }
    }
}
