/*
 * Fires the configured actions on a repeating timer on the main thread. start schedules a delayed
 * message, and each tick fires the actions and then either re-arms the timer or stops it.
 */
package app.widget.action.layout;

import app.widget.dynamic.core.util.MessageHandler;
import app.widget.dynamic.core.util.ValueParser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimedTrigger extends BaseComponent implements MessageHandler.Callback {
    private int durationMs = 5000;
    private int loopCount;
    private int ticks;
    private Handler handler;

    public TimedTrigger(Context context) {
        super(context);
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean start(Object... params) {
        if (this.params != null) {
            loopCount = ValueParser.parseInt(this.params.get("loop"), 0);
            durationMs = ValueParser.parseInt(this.params.get("duration"), 5000);
        }
        ticks = 0;
        // The first tick comes one full duration after start, not immediately. start resets ticks
        // so that a restart counts from zero.
        handler.sendEmptyMessageDelayed(1001, durationMs);
        return true;
    }

    @Override
    public void onTick(Message msg) {
        if (msg.what == 1001) {
            // actionListener and config are used here without null checks, so both must be set
            // before the first tick arrives.
            actionListener.handleActions(target, value, config.actions());
            // A loop value of zero or less re-arms after every tick; a positive one stops after
            // that many ticks.
            if (loopCount <= 0 || ++ticks < loopCount) {
                handler.sendEmptyMessageDelayed(1001, durationMs);
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}
