/*
 * Renders JSON templates through UgenoRenderer under Robolectric and checks how results, events,
 * touches and clicks travel out of it. A registered test widget raises events on click, and
 * TouchClickHandler owns the renderer and the count-down view. The status callback, render
 * listener and render callback all record into calls, and click reports are read back from the
 * reporter's log tag. The failure path checks that both the listener and the callback hear of a
 * failed render.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import app.sdk.template.engine.core.ComponentRegistry;
import app.sdk.template.engine.core.LottieEvent;
import app.widget.view.EffectTarget;
import com.bytedance.sdk.openadsdk.core.click.ClickContext;
import com.bytedance.sdk.openadsdk.core.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UgenoRendererTest {
    /**
     * Records, in order, what the listener and callbacks receive; root is set only by a successful
     * render.
     */
    private final List<String> calls = new ArrayList<>();
    private EffectTarget<View> root;

    private final RenderListener renderListener = new RenderListener() {
        public void onRenderFail(int code, String message) { calls.add("fail " + code + " " + message); }
        public void onRenderSuccess(long time) { calls.add("success"); }
    };

    private final RenderCallback callback = new RenderCallback() {
        public void onFailure(int code, String message) { calls.add("onFailure " + code); }
        public void onSuccess(EffectTarget<View> rendered) { root = rendered; }
    };

    /**
     * Templates are written with single quotes to avoid escaping, and each one is swapped for a
     * double quote before parsing.
     */
    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text.replace('\'', '"'));
    }

    private static MotionEvent touch(int action) {
        // A single event at (5, 5) with the same down and event time; the action decides whether
        // it starts or ends a touch.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0);
    }

    @Test
    public void rendersAndRelaysEventsTouchesAndClick() throws Exception {
        // A widget that raises a click event (type 1) and a start event (type 19) when clicked.
        ComponentRegistry.register("Button", context -> new EffectTarget<View>(context, null) {
            @Override public void apply() {
                super.apply();
                // Events 1 and 19 go to the renderer's dispatcher in that order, with the widget
                // as both source and target.
                view.setOnClickListener(v -> {
                    for (int type : new int[] {1, 19}) {
                        LottieEvent event = new LottieEvent();
                        event.setType(type);
                        eventDispatcher.dispatch(event, this, this);
                    }
                });
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A handler built on this model reports a remainTime of 12 in its extra info.
        TouchClickHandler handler = new TouchClickHandler(activity, new FrameLayout(activity), new AdModel(30, 40),
                new ClickContext(), "playable", 1, null);
        JSONObject extra = new JSONObject();
        handler.fillExtraInfo(extra);
        assertEquals(12, extra.getInt("remainTime"));

        // The handler's touchHelper is the renderer that draws the template below.
        UgenoRenderer renderer = handler.touchHelper;
        // Every status event the renderer passes on is recorded by its type.
        renderer.setStatusCallback(event -> calls.add("status " + event.getType()));
        // The root FrameLayout holds a Text bound to ${left}, which the data fills with 5s, and
        // the test Button with id b.
        renderer.render(json("{'type':'FrameLayout','children':[{'type':'Text','id':'fl_count_down','attrs':"
                + "{'text':'${left}'}},{'type':'Button','id':'b'}]}"), json("{'left':'5s'}"), callback);
        assertNotNull(root);
        // The count-down view is found through the fl_count_down id that the template gives the
        // Text.
        handler.bindCountDownView(root);

        // The click raises events 1 and 19, but only type 1 reaches the status callback, as the
        // final calls list shows.
        root.findById("b").getView().performClick();
        View countDown = root.findById("fl_count_down").getView();
        // A press hides the count-down view straight away.
        root.getView().dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(View.GONE, countDown.getVisibility());
        // Two full down-up taps follow. Together with the button click they lead to exactly one
        // click report, whose message starts with click and the playable tag.
        root.getView().dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        root.getView().dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        root.getView().dispatchTouchEvent(touch(MotionEvent.ACTION_UP));

        assertEquals(List.of("status 1"), calls);
        List<ShadowLog.LogItem> clicks = ShadowLog.getLogsForTag("AdEventReporter");
        assertEquals(1, clicks.size());
        assertEquals("click playable", clicks.get(0).msg.substring(0, 14));
    }

    @Test
    public void failedRenderReportsToBothListeners() throws Exception {
        // Each renderer here gets the tag t and 0 as its last argument; only the first has a
        // render listener.
        UgenoRenderer renderer = new UgenoRenderer(Robolectric.buildActivity(Activity.class).get(), renderListener,
                "t", 0);
        // An unknown widget type fails: the render listener hears -1 with its message before the
        // callback hears -1, and root stays null.
        renderer.render(json("{'type':'NoSuchWidget'}"), new JSONObject(), callback);
        assertEquals(List.of("fail -1 ugeno render fail", "onFailure -1"), calls);
        assertNull(root);

        // Without a render listener a good render still reaches the callback.
        new UgenoRenderer(Robolectric.buildActivity(Activity.class).get(), null, "t", 0)
                .render(json("{'type':'Text'}"), new JSONObject(), callback);
        assertNotNull(root);
    }
}
