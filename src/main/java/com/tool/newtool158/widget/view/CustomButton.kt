/*
 * Tells single, double and triple taps and long presses apart by timing, then runs the action
 * stored in SPUtils under that gesture's key through FloatWindowManager. Each click records its
 * uptime in two sliding windows and reschedules three Runnables on the main handler, and whichever
 * check passes removes the lower-count callbacks still queued. A single tap does nothing while
 * dragging and closes the float menu when it is showing.
 */
package com.tool.newtool158.widget.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Button
import com.blankj.utilcode.util.SPUtils
import com.tool.newtool158.floatmenu.FloatMenuWindow
import com.tool.newtool158.floatmenu.FloatWindowManager
import com.viterbi.common.utils.EventTracker

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Button(context, attrs, defStyleAttr) {

    private val tag = "CustomButton"
    private val doubleClickTimeout = 300L
    private val longPressDelay = 1000L

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last two click uptimes, oldest first. Because it starts at zero, the first click's
     * gap is its whole uptime, so that click never counts as a double.
     */
    var mHits2 = LongArray(2)  // 双击
    var mHits3 = LongArray(3)  // 三击

    init {
        setOnClickListener {
            // Shifting left drops the oldest stamp before the newest is written at the end.
            System.arraycopy(
                mHits2,
                1,
                mHits2,
                0,
                mHits2.size - 1
            )
            System.arraycopy(
                mHits3,
                1,
                mHits3,
                0,
                mHits3.size - 1
            )
            mHits2[mHits2.size - 1] = SystemClock.uptimeMillis()
            mHits3[mHits3.size - 1] = SystemClock.uptimeMillis()
            // Cancels the previous click's pending single and double checks, so only the newest
            // click's timers decide.
            mainHandler.removeCallbacks(singleRun)
            mainHandler.removeCallbacks(doubleRun)
            // For clicks at 1000, 1150 and 1300 ms the window spans 300 ms, which is within 500,
            // so the triple fires at once.
            mainHandler.post(tripleRun)
            mainHandler.postDelayed(
                doubleRun,
                200L
            )

            // This waits out the double-click window, so a second click within it cancels the single
            // click before it runs.
            mainHandler.postDelayed(singleRun, doubleClickTimeout)

        }

        setOnLongClickListener {
            performLongPress()
            // Returning true consumes the long press, so the click listener does not also fire on
            // release.
            true
        }
    }

    val singleRun = Runnable { performSingleClick() }

    val doubleRun = Runnable {
        // For clicks at 1000 and 1200 ms this runs at 1400, sees a 200 ms gap within 300, and
        // cancels the single queued for 1500.
        if (mHits2[mHits2.size - 1] - mHits2[0] <= doubleClickTimeout) {
            performDoubleClick()
            mainHandler.removeCallbacks(singleRun)      // 若是双击，单击回调不执行
        }
    }

    val tripleRun = Runnable {
        if (mHits3[mHits3.size - 1] - mHits3[0] <= 500L) {
            performTripleClick()
            mainHandler.removeCallbacks(singleRun)
            mainHandler.removeCallbacks(doubleRun)
        }
    }


    private fun performSingleClick() {
        EventTracker.log(tag, "Single Click")
        if (!FloatWindowManager.isDragging()) {
            if (FloatMenuWindow.isShowing()) {
                // 若悬浮窗展示，则关闭悬浮窗
                FloatWindowManager.dismissMenuWindow()
            } else {
                val action = SPUtils.getInstance().getString("key_single_click_action")
                FloatWindowManager.performAction(action)
            }
        }
    }

    private fun performTripleClick() {
        EventTracker.log(tag, "Triple Click")
        val action = SPUtils.getInstance().getString("key_triple_click_action")
        FloatWindowManager.performAction(action)
    }

    private fun performDoubleClick() {
        EventTracker.log(tag, "Double Click")
        val action = SPUtils.getInstance().getString("key_double_click_action")
        FloatWindowManager.performAction(action)
    }


    private fun performLongPress() {
        EventTracker.log(tag, "Long Press")
        val action = SPUtils.getInstance().getString("key_long_click_action")
        FloatWindowManager.performAction(action)
    }
}
