// Stand-in for the ad SDK's lottie fork view (outside code, a renderer, not rebuilt): it loads and
// draws no animation. It keeps the text delegate and listeners it is given; layerText, clickLayer,
// play and finish play the renderer's part, as a text layer is drawn, a layer is tapped and
// playback starts or ends.
package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class LottieAnimationView extends View {
    private TextDelegate textDelegate;
    private LayerClickListener clickListener;
    private AnimListener animListener;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setTextDelegate(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
    }

    public void setLottieClicklistener(LayerClickListener listener) {
        this.clickListener = listener;
    }

    public void setLottieAnimListener(AnimListener listener) {
        this.animListener = listener;
    }

    /**
     * Pauses playback; nothing plays here.
     */
    public void pauseAnimation() {
    }

    public String layerText(String text) {
        return textDelegate == null ? text : textDelegate.getText(text);
    }

    public void clickLayer(String elName) {
        if (clickListener != null) {
            clickListener.onLayerClick(elName);
        }
    }

    public void play(Map<String, Object> info) {
        if (animListener != null) {
            animListener.onStart(info);
        }
    }

    public void finish(Map<String, Object> info) {
        if (animListener != null) {
            animListener.onEnd(info);
        }
    }

    /**
     * Told the name of a tapped layer.
     */
    public interface LayerClickListener {
        void onLayerClick(String elName);
    }

    /**
     * Told when playback starts and ends, with the animation's extra info.
     */
    public interface AnimListener {
        void onStart(Map<String, Object> map);

        void onEnd(Map<String, Object> map);
    }
}
