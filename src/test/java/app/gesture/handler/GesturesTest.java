/*
 * Robolectric tests of gesture and timer components. An EffectTarget with a recording
 * EventDispatcher hosts a GestureDetectorImpl built from JSON configs and fed synthetic touch
 * sequences. A BaseComponent timer is driven by advancing the main looper, and UriParser turns
 * action URIs into scheme, name and params.
 */
package app.gesture.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.LottieEvent;
import app.ugeno.core.engine.gesture.GestureHandler;
import app.widget.action.layout.BaseComponent;
import app.widget.view.EffectTarget;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GesturesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EffectTarget<View> target = new EffectTarget<>(context, null);
    private final List<String> events = new ArrayList<>();

    {
        target.setEventDispatcher(new EventDispatcher() {
            @Override
            public void dispatch(LottieEvent event, EffectTarget widget, EffectTarget target) {
                events.add(event.getType() + " " + event.getData());
            }

            @Override
            public void onGesture(EffectTarget target, String type, GestureHandler.Gesture gesture) {
            }
        });
    }

    /**
     * Sends a down, a move at 50 ms and an up at 100 ms, and returns only what handleTouch gives
     * for the up. The tests expect true for a recognised tap or swipe and false otherwise.
     */
    private static boolean touch(GestureDetectorImpl detector, float x0, float y0, float x1, float y1) {
        detector.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        detector.handleTouch(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        return detector.handleTouch(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void tapAndSwipeFireTheirActionsToTheHostsDispatcher() throws Exception {
        target.setData(new JSONObject("{\"link\":\"abc\"}"));
        GestureDetectorImpl detector = GestureDetectorImpl.create(target, "[{\"value\":\"tap\",\"actions\":"
                + "[\"ugen://openUrl?url=${link}\"]},{\"value\":\"slide\",\"params\":{\"direction\":\"up\","
                + "\"distance\":\"50\"},\"actions\":[\"ugen://next\"]}]");
        // A 2 px move counts as a tap. ${link} in its action URI is resolved from the target's
        // data to abc, and the event is dispatched with type 1.
        assertTrue(touch(detector, 100, 100, 102, 102));
        assertEquals("[1 {\"gesture\":\"tap\",\"scheme\":\"ugen\",\"action\":\"openUrl\",\"params\":{\"url\":\"abc\"}}]",
                events.toString());

        // A drag past the tap's 15 px slop, up by 40 dp, is neither a tap nor a long enough swipe.
        assertFalse(touch(detector, 100, 500, 100, 460));
        // 200 px up is past the slide's distance of 50, so the slide fires as the second event.
        assertTrue(touch(detector, 100, 500, 100, 300));
        assertEquals(2, events.size());
        assertTrue(events.get(1).contains("\"gesture\":\"slide\",\"scheme\":\"ugen\",\"action\":\"next\""));

        // A drag that a parent takes over (cancel) is no swipe.
        detector.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        detector.handleTouch(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 100, 300, 0));
        assertEquals(2, events.size());
    }

    @Test
    public void timerFiresEveryDurationForItsLoopCount() throws Exception {
        // The duration is in milliseconds, and loop is the number of times the action fires.
        BaseComponent timer = BaseComponent.ComponentFactory.create(context, target, new JSONObject(
                "{\"value\":\"timer\",\"params\":{\"duration\":\"1000\",\"loop\":\"3\"},\"actions\":[\"ugen://tick\"]}"), null);
        List<String> fired = new ArrayList<>();
        timer.setActionListener((host, name, actions) -> fired.add(name + " " + actions.get(0).getName()));
        timer.start();
        // Nothing fires at 999 ms, so the first firing waits a full duration. Ten more seconds
        // give exactly three firings, so the loop count stops the timer.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, fired.size());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("[timer tick, timer tick, timer tick]", fired.toString());
    }

    @Test
    public void parsesActionUrisAndNamesOnlyRegisteredHandlers() throws Exception {
        // Query parameters become params, with ${link} resolved from the given data. A path with
        // no scheme, such as "/close", becomes the name as written, even with null data.
        Action.ActionData action = UriParser.parseUri("ugen://openUrl?url=${link}&from=tap", new JSONObject("{\"link\":\"abc\"}"));
        assertEquals("ugen openUrl {from=tap, url=abc}", action.getScheme() + " " + action.getName() + " " + action.getParams());
        assertEquals("/close", UriParser.parseUri("/close", null).getName());

        // A type with no registered component gives null.
        assertNull(BaseComponent.ComponentFactory.create(context, target, new JSONObject("{\"value\":\"twist\"}"), null));
    }
}
