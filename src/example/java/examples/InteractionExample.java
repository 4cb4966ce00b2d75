/*
 * Builds one activity-backed EffectTarget and, chosen by the first argument, runs one feature on
 * it. The features are keyframe animations sampled through getters, an effect drawn onto a
 * printing Canvas at two animation fractions, gesture and timer components driven by synthetic
 * touches and looper time, action URI parsing, or a lottie widget's text, click, play and finish
 * calls. Events raised on the target or the lottie widget go to PRINTER, which stamps them with
 * the milliseconds since run began.
 */
package examples;

import ad.lottie.widget.LottieWidget;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import app.effect.keyframe.ColorKeyframes;
import app.effect.keyframe.KeyframeBase;
import app.effect.keyframe.PropertyKeyframes;
import app.effect.keyframe.TransformKeyframes;
import app.effect.ripple.EffectBase;
import app.gesture.handler.Action;
import app.gesture.handler.GestureDetectorImpl;
import app.gesture.handler.UriParser;
import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.LottieEvent;
import app.ugeno.core.engine.gesture.GestureHandler;
import app.widget.action.layout.BaseComponent;
import app.widget.view.EffectTarget;
import com.bytedance.adsdk.lottie.LottieAnimationView;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Keyframes, effects, gestures, action URIs and the lottie widget on one view of an activity.
 * Args: keyframes JSON | effect JSON | gesture JSON [DATA_JSON] | uri URI [DATA_JSON] |
 * lottie DATA_JSON TEXT LAYER ANIM_INFO_JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionExample {

    public static void main(String[] args) {
        Host.run(InteractionExample.class, args);
    }

    /**
     * Set at the start of run and read by PRINTER; it is static because PRINTER lives in a static
     * field and has no enclosing instance to read from.
     */
    private static long start;

    /** Prints each event a widget or an action raises, with the time since the example began. */
    static final EventDispatcher PRINTER = new EventDispatcher() {
        @Override
        public void dispatch(LottieEvent event, EffectTarget widget, EffectTarget target) {
            System.out.println("  event type " + event.getType() + " at " + (SystemClock.uptimeMillis() - start) + " ms " + event.getData());
        }

        // Gestures are ignored, so only events passed to dispatch are printed.
        @Override
        public void onGesture(EffectTarget target, String type, GestureHandler.Gesture gesture) {
        }
    };

    @Test
    public void run() throws Exception {
        List<String> args = Host.args();
        start = SystemClock.uptimeMillis();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EffectTarget<View> target = new EffectTarget<>(activity, null);
        target.setEventDispatcher(PRINTER);
        // Only gesture and uri read a third argument as bound data and fall back to an empty
        // object; lottie reads args.get(2) itself as text.
        String dataJson = args.size() > 2 ? args.get(2) : "{}";
        switch (args.get(0)) {
            case "keyframes": {
                // {"alpha":{"50":"0.5"},...}: one animation per property, each percent -> value.
                JSONObject json = new JSONObject(args.get(1));
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String type = it.next();
                    // The TreeMap orders frames by numeric percent, so "50" comes before "100",
                    // which string order would reverse.
                    TreeMap<Float, String> frames = new TreeMap<>();
                    JSONObject map = json.getJSONObject(type);
                    for (Iterator<String> k = map.keys(); k.hasNext(); ) {
                        String percent = k.next();
                        frames.put(Float.parseFloat(percent), map.getString(percent));
                    }
                    // backgroundColor gets colour keyframes, translate and scale get transform
                    // keyframes, and every other property name gets plain property keyframes.
                    KeyframeBase keyframes = type.equals("backgroundColor") ? new ColorKeyframes(activity, target, type, frames)
                            : type.equals("translate") || type.equals("scale") ? new TransformKeyframes(activity, target, type, frames)
                            : new PropertyKeyframes(activity, target, type, frames);
                    animate(target, keyframes.createHolders());
                }
                break;
            }
            case "effect": {
                // The factory returns null for a type it does not handle; that case prints a
                // message and ends the run.
                EffectBase effect = EffectBase.EffectFactory.create(target, new JSONObject(args.get(1)));
                if (effect == null) {
                    System.out.println("no effect of that type");
                    break;
                }
                // Gives the effect a fixed 200 by 100 size before its holders are built and before
                // it draws.
                effect.onSizeChanged(200, 100);
                System.out.println(effect.getClass().getSimpleName() + " on 200x100");
                List<PropertyValuesHolder> holders = effect.createHolders();
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(new PropertyValuesHolder[0]));
                // Each fraction is set on the animator, which updates the target through the
                // holders. The effect then draws into a Canvas that overrides only drawCircle and
                // drawRect, printing them.
                for (float f : new float[] {0.5f, 1f}) {
                    animator.setCurrentFraction(f);
                    System.out.print("  " + holders.get(0).getPropertyName() + " " + f + ":");
                    effect.draw(new Canvas() {
                        @Override
                        public void drawCircle(float cx, float cy, float radius, Paint paint) {
                            // Masking with 0xFFFFFF drops the alpha byte so %06X prints only RGB;
                            // alpha is printed separately from the paint.
                            System.out.printf(" circle at %.0f,%.0f radius %.0f colour #%06X alpha %d%n", cx, cy, radius, paint.getColor() & 0xFFFFFF, paint.getAlpha());
                        }

                        @Override
                        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                            System.out.printf(" rect %.0f,%.0f to %.0f,%.0f colour #%06X alpha %d%n", left, top, right, bottom, paint.getColor() & 0xFFFFFF, paint.getAlpha());
                        }
                    });
                }
                break;
            }
            case "gesture": {
                // [{"value":"tap","actions":["ugen://openUrl?url=${link}"]},...] and the bound data.
                JSONObject data = new JSONObject(dataJson);
                target.setData(data);
                // The detector is built from the gesture JSON. touch then feeds it three
                // sequences: a tap with a 2 px drift, a 20 px horizontal drag, and a 200 px upward
                // swipe from y 500 to 300.
                GestureDetectorImpl detector = GestureDetectorImpl.create(target, args.get(1));
                System.out.println("tap at 100,100: " + touch(detector, 100, 100, 100, 100, 102, 102));
                System.out.println("drag 20 px right: " + touch(detector, 100, 100, 120, 100, 120, 100));
                System.out.println("swipe 200 px up: " + touch(detector, 100, 500, 100, 400, 100, 300));
                // The same JSON is parsed again as an array to find timer components, which are
                // created here and report their actions to the detector.
                JSONArray components = new JSONArray(args.get(1));
                for (int i = 0; i < components.length(); i++) {
                    if ("timer".equals(components.getJSONObject(i).optString("value"))) {
                        BaseComponent timer = BaseComponent.ComponentFactory.create(activity, target, components.getJSONObject(i), data);
                        timer.setActionListener(detector);
                        System.out.println("timer started, 10 s idle:");
                        timer.start();
                        // Advances the main looper by ten seconds of simulated time, so callbacks
                        // the timer posted there for that span run without real waiting.
                        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                    }
                }
                break;
            }
            case "uri": {
                // Parses the URI with the bound data and prints the resulting action's scheme,
                // name and params.
                Action.ActionData action = UriParser.parseUri(args.get(1), new JSONObject(dataJson));
                System.out.println("scheme " + action.getScheme() + ", name " + action.getName() + ", params " + action.getParams());
                break;
            }
            case "lottie": {
                // Arguments shift in this mode: 1 is the widget data, 2 the text passed to
                // layerText, 3 the layer to click, and 4 the animation info.
                LottieWidget widget = new LottieWidget(activity);
                widget.setEventDispatcher(PRINTER);
                widget.setData(new JSONObject(args.get(1)));
                // The cast requires the widget's view to be a LottieAnimationView; any other view
                // throws ClassCastException.
                LottieAnimationView view = (LottieAnimationView) widget.getView();
                System.out.println("text " + args.get(2) + " -> " + view.layerText(args.get(2)));
                System.out.println("click " + args.get(3) + ":");
                view.clickLayer(args.get(3));
                // play and finish take a Map, so the JSON is converted with toMap, and the same
                // map goes to both calls.
                Map<String, Object> info = toMap(new JSONObject(args.get(4)));
                System.out.println("play " + info + ":");
                view.play(info);
                System.out.println("finish " + info + ":");
                view.finish(info);
                break;
            }
            default:
                System.out.println("first argument: keyframes, effect, gesture, uri or lottie");
        }
    }

    /** Runs the holders on the target and prints each property at 0, 1/4, 1/2, 3/4 and the end. */
    private static void animate(EffectTarget<View> target, List<PropertyValuesHolder> holders) throws Exception {
        // With a linear interpolator the animated fraction equals the fraction set below, so the
        // 0.25 sample sits a quarter of the way through.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(new PropertyValuesHolder[0]));
        animator.setInterpolator(new LinearInterpolator());
        for (PropertyValuesHolder holder : holders) {
            String name = holder.getPropertyName();
            StringBuilder line = new StringBuilder("holder " + name + ":");
            for (float f : new float[] {0, 0.25f, 0.5f, 0.75f, 1}) {
                animator.setCurrentFraction(f);
                // Reads the value back through a public getter named getCurrent plus the
                // capitalised property name, e.g. alpha -> getCurrentAlpha. A property without
                // such a getter on the target's class throws NoSuchMethodException.
                Object value = target.getClass().getMethod("getCurrent" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(target);
                // Integer values print as eight hex digits, so a colour reads as #AARRGGBB; other
                // values print as they are.
                line.append(value instanceof Integer ? String.format(" #%08X", value) : " " + value);
            }
            System.out.println(line);
        }
    }

    /** Touches down, moves and lifts at three points; true when a component consumed the lift. */
    private static boolean touch(GestureDetectorImpl detector, float x0, float y0, float x1, float y1, float x2, float y2) {
        // All three events share the down time t, with the move 50 ms and the up 100 ms later;
        // only the up event's result is returned.
        long t = SystemClock.uptimeMillis();
        detector.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        detector.handleTouch(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        return detector.handleTouch(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Copies a JSONObject into a HashMap and recurses into nested objects; JSONArray values are
     * kept as they are.
     */
    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = json.opt(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
