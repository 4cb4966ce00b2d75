/*
 * Recognises a tap: a press and release whose raw screen position moves less than 15 pixels on
 * each axis, with move events checked in between. A tap fires the configured actions and consumes
 * the release. Any move beyond the bound marks the gesture as a slide, so the release that follows
 * is ignored.
 */
package app.widget.action.layout;

import android.content.Context;
import android.view.MotionEvent;

import app.widget.view.EffectTarget;

public class TapGesture extends BaseComponent {
    private float downRawX;
    private float downRawY;
    private boolean moved;

    public TapGesture(Context context) {
        super(context);
    }

    public boolean handleTouch(EffectTarget target, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the 15-pixel bound independent of the view's own
                // position.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 设置手指移动超过15像素为滑动手势，UP情况事件不再响应;
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                if (Math.abs(currentX - downRawX) < 15 && Math.abs(currentY - downRawY) < 15) {
                    // 手指移动距离没超过15像素，不做处理，等待UP执行;
                } else {
                    // 移动超过15像素，设置为滑动手势，UP事件直接返回;
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moved = false;
                    downRawX = 0;
                    downRawY = 0;
                    return false;
                }

                float rawUpX = event.getRawX();
                float rawUpY = event.getRawY();
                // The release point is checked as well, because the finger can leave the bound
                // between the last move event and the release.
                if (Math.abs(rawUpX - downRawX) >= 15
                        || Math.abs(rawUpY - downRawY) >= 15) {
                    moved = false;
                    break;
                }

                // With no listener, control falls into the cancel case, which only clears moved.
                if (actionListener != null) {
                    actionListener.handleActions(target, value, config.actions());
                    downRawX = 0;
                    downRawY = 0;
                    return true;
                }
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }
        // Only a fired tap consumes the event; DOWN, MOVE and any other release go on to the slide.
        return false;
    }

    @Override
    public boolean start(Object... params) {
        if (params != null && params.length > 0) {
            MotionEvent event = (MotionEvent) params[0];
            return handleTouch(target, event);
        }
        return false;
    }
}
