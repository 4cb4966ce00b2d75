/*
 * Recognises a swipe from a down/up pair of touch events and fires the configured actions when the
 * movement in the configured direction reaches a minimum distance. Each call to start reads
 * direction and distance from the loaded params again. It then passes the MotionEvent to
 * handleTouch, which stores the press position on down and measures the movement on release.
 */
package app.widget.action.layout;

import app.widget.dynamic.core.util.DimenConverter;
import app.widget.dynamic.core.util.ValueParser;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.widget.view.EffectTarget;

public class SwipeGesture extends BaseComponent {

    private float downX;
    private float downY;

    private int distance = 0;
    /**
     * Stays "up" only until start runs with non-null params. After that, a missing or empty
     * direction means "all".
     */
    private String direction = "up";

    public SwipeGesture(Context context) {
        super(context);
    }

    private boolean handleTouch(EffectTarget target, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // A zero minimum fires on any release without measuring. With no listener it
                // continues into the measured path instead.
                if (distance == 0 && actionListener != null) {
                    // 距离为0时不计算滑动距离 直接回调
                    actionListener.handleActions(target, value, config.actions());
                    break;
                }
                // Pixel deltas are converted to dp, so the threshold is in dp. Screen y grows
                // downward, so a finger moving up gives a negative dy.
                int dx = DimenConverter.pxToDp(context, upX - downX);
                int dy = DimenConverter.pxToDp(context, upY - downY);

                int swipeDistance;
                switch (direction) {
                    // 上
                    case "up":
                        // Negating makes motion in the wanted direction positive. A press at y=500
                        // released at y=200 gives a negative dy, so "up" yields a positive
                        // distance, while "down" yields a negative one that fails any non-negative
                        // threshold.
                        swipeDistance = -dy;
                        break;
                    // 下
                    case "down":
                        swipeDistance = dy;
                        break;
                    // 左
                    case "left":
                        swipeDistance = -dx;
                        break;
                    // 右
                    case "right":
                        swipeDistance = dx;
                        break;
                    // 任意
                    case "all":
                    default:
                        // Straight-line length with direction ignored: dx=3 and dy=4 give 5.
                        swipeDistance = (int) Math.abs(Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2)));
                        break;
                }
                // A short swipe leaves the release unconsumed. True is returned for down events
                // and for swipes that fire.
                if (swipeDistance < distance) {
                    // 距离不够 返回false
                    return false;
                }
                if (actionListener != null) {
                    downX = 0;
                    downY = 0;
                    actionListener.handleActions(target, value, config.actions());
                    return true;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean start(Object... params) {
        if (params != null && params.length > 0) {
            if (this.params != null) {
                direction = TextUtils.isEmpty(this.params.get("direction")) ? "all" : this.params.get("direction");
                distance = ValueParser.parseInt(this.params.get("distance"), 0);
            }
            MotionEvent event = (MotionEvent) params[0];
            return handleTouch(target, event);
        }
        return false;
    }
}
