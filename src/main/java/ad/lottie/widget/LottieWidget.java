/*
 * Builds a Lottie animation view whose text layers are filled in from bindData, and reports layer
 * clicks and playback start and end to eventDispatcher as LottieEvent objects. createLottieView
 * takes the base class's view and attaches a text delegate, a layer click listener and an
 * animation listener. Each listener builds a JSON payload marked with lottieEvent:true and
 * dispatches it with this widget as the source. getView builds a new view through that path on
 * every call. pauseLottie acts on the inherited contentView.
 */
package ad.lottie.widget;

import app.sdk.template.engine.core.LottieEvent;
import app.template.macro.MacroResolver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.adsdk.lottie.TextDelegate;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieWidget extends BaseLottieWidget {

    public LottieWidget(Context context) {
        super(context);
    }

    /**
     * Copies only the "hd" entry of the map's lottie_back value into {"lottie_back":{"hd":...}}.
     * Returns null when the map is null, has no lottie_back, or a put fails. If hd is absent,
     * org.json's put with a null value leaves the inner object empty.
     */
    private JSONObject buildLottieBackJson(Map<String, Object> map) {
        try {
            if (map!=null && map.get("lottie_back")!=null){
                Map lottieBack = (Map) map.get("lottie_back");
                if (lottieBack!=null){
                    JSONObject lottieBackJson = new JSONObject();
                    lottieBackJson.put("hd",lottieBack.get("hd"));
                    JSONObject result = new JSONObject();
                    result.put("lottie_back", lottieBackJson);
                    return result;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public LottieAnimationView createLottieView() {
        LottieAnimationView lottieAnimationView = super.createLottieView();
        // Each text layer's string goes through MacroResolver with the bindData current when
        // getText runs, so macros in the animation's text are resolved against the bound data.
        lottieAnimationView.setTextDelegate(new TextDelegate(lottieAnimationView) {
            @Override
            public String getText(String text) {
                return MacroResolver.resolve(text,bindData);
            }
        });
        // A click is dispatched only when eventDispatcher is set. Otherwise it is just logged.
        lottieAnimationView.setLottieClicklistener(new LottieAnimationView.LayerClickListener() {
            @Override
            public void onLayerClick(String elName) {
                Log.d("TMe-------", "lottie layer clicked, elName: " + elName);
                if (eventDispatcher != null) {
                    LottieEvent lottieEvent = new LottieEvent();
                    lottieEvent.setType(1);
                    lottieEvent.setWidget(LottieWidget.this);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lottieEvent", true);
                        // "CSJCLOSE" maps to type "close" and "clickEvent" keeps its name. Any
                        // other layer name is still dispatched, with no "type" key.
                        if (TextUtils.equals("CSJCLOSE", elName)) {
                            jsonObject.put("type", "close");
                        } else if (TextUtils.equals("clickEvent", elName)) {
                            jsonObject.put("type", "clickEvent");
                        }
                        lottieEvent.setData(jsonObject);
                        eventDispatcher.dispatch(lottieEvent, LottieWidget.this, LottieWidget.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // onStart and onEnd differ only in their event type, 19 or 20, and share the same
        // lottie_back gate.
        lottieAnimationView.setLottieAnimListener(new LottieAnimationView.AnimListener() {
            @Override
            public void onEnd(Map<String, Object> map) {
                Log.d("TMe-------", "lottie play end, map: " + map);
                LottieEvent lottieEvent = new LottieEvent();
                lottieEvent.setType(20);
                lottieEvent.setWidget(LottieWidget.this);
                try {
                    // The type-20 event (logged as play end) is sent only when the map has
                    // lottie_back and a dispatcher is set; otherwise nothing is dispatched.
                    JSONObject lottieBackJson = buildLottieBackJson(map);
                    if (lottieBackJson != null && eventDispatcher != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lottieEvent", true);
                        // animEvent carries the object from buildLottieBackJson, for example
                        // {"lottie_back":{"hd":...}}.
                        jsonObject.put("animEvent", lottieBackJson);
                        lottieEvent.setData(jsonObject);
                        eventDispatcher.dispatch(lottieEvent, LottieWidget.this, LottieWidget.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Map<String, Object> map) {
                Log.d("TMe-------", "lottie play start, map: " + map);
                LottieEvent lottieEvent = new LottieEvent();
                // This event is sent only when the map has lottie_back and a dispatcher is set, as
                // in onEnd.
                lottieEvent.setType(19);
                lottieEvent.setWidget(LottieWidget.this);
                try {
                    JSONObject lottieBackJson = buildLottieBackJson(map);
                    if (lottieBackJson != null && eventDispatcher != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lottieEvent", true);
                        jsonObject.put("animEvent", lottieBackJson);
                        lottieEvent.setData(jsonObject);
                        eventDispatcher.dispatch(lottieEvent, LottieWidget.this, LottieWidget.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return lottieAnimationView;
    }

    @Override
    protected void pauseLottie() {
        // contentView is cast to LottieAnimationView, and pauseAnimation() is called only while it is
        // VISIBLE.
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            ((LottieAnimationView)contentView).pauseAnimation();
        }
    }

    /**
     * The view returned here is built fresh by createLottieView, with new listeners. It is not
     * contentView.
     */
    @Override
    public View getView() {
        return createLottieView();
    }
}
