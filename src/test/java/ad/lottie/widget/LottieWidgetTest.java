/*
 * Robolectric tests of LottieWidget. A dispatcher set on the widget records each event as its type
 * and data. The widget's data feeds macro text in the animation's layers, and layer clicks and
 * animation play and finish turn into events. Without a dispatcher, the same play and finish calls
 * only have to run without throwing.
 */
package ad.lottie.widget;

import static org.junit.Assert.assertEquals;

import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.LottieEvent;
import app.ugeno.core.engine.gesture.GestureHandler;
import app.widget.view.EffectTarget;
import com.bytedance.adsdk.lottie.LottieAnimationView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottieWidgetTest {

    @Test
    public void resolvesMacroTextAndReportsClickStartAndEnd() throws Exception {
        LottieWidget widget = new LottieWidget(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        widget.setEventDispatcher(new EventDispatcher() {
            @Override
            public void dispatch(LottieEvent event, EffectTarget source, EffectTarget target) {
                events.add(event.getType() + " " + event.getData());
            }

            @Override
            public void onGesture(EffectTarget target, String type, GestureHandler.Gesture gesture) {
            }
        });
        // Data must be set before layerText is read, because "${title}" is resolved against it to
        // "Hi".
        widget.setData(new JSONObject("{\"title\":\"Hi\"}"));
        LottieAnimationView view = (LottieAnimationView) widget.getView();

        assertEquals("Hi", view.layerText("${title}"));
        view.clickLayer("CSJCLOSE");
        // Play and finish together give one type-19 event. Its animEvent equals the lottie_back
        // map given to play, even though finish gets an empty map.
        view.play(Map.of("lottie_back", Map.of("hd", "x")));
        view.finish(Map.of());
        assertEquals("[1 {\"lottieEvent\":true,\"type\":\"close\"}, "
                + "19 {\"lottieEvent\":true,\"animEvent\":{\"lottie_back\":{\"hd\":\"x\"}}}]", events.toString());
    }

    @Test
    public void animationWithoutDispatcherSendsNothing() {
        LottieAnimationView view = (LottieAnimationView) new LottieWidget(RuntimeEnvironment.getApplication()).getView();
        view.play(Map.of("lottie_back", Map.of("hd", "x")));
        view.finish(Map.of("lottie_back", Map.of("hd", "x")));
    }
}
