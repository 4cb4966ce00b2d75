package com.tool.newtool158.floatmenu

import android.view.MotionEvent
import android.view.View

/**
 * The events of a floating window, each a no-op until overridden.
 */
open class MenuWindowCallback {
    /** The window was created (success) or not, with the reason and its view. */
    open fun onShown(success: Boolean, reason: String?, view: View?) {}

    /** The window was shown again. */
    open fun onAttached(view: View) {}

    /** The window was hidden. */
    open fun onDetached(view: View) {}

    /** The window was removed. */
    open fun dismiss() {}

    /** A touch on the window, or ACTION_OUTSIDE for one elsewhere. */
    open fun onTouch(view: View, event: MotionEvent) {}

    /** A move of a drag. */
    open fun onDrag(view: View, event: MotionEvent) {}

    /** A drag ended. */
    open fun onDragEnd(view: View) {}
}
