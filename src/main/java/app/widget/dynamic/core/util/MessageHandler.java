/*
 * Runs the given Callback on the Looper's thread for each message posted to this handler, passing
 * the Message as it arrived.
 */
package app.widget.dynamic.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that hands each message to its callback.
 */
public class MessageHandler extends Handler {
    private final Callback callback;

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message goes to onTick whatever its what code; this handler does no dispatching of
        // its own.
        callback.onTick(msg);
    }

    public interface Callback {
        void onTick(Message msg);
    }
}
