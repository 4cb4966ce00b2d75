// Stand-in for the ad SDK's lottie fork view (outside code, a renderer, not rebuilt): it loads and
// draws no animation. It keeps the text delegate and listeners it is given; layerText, clickLayer,
// play and finish play the renderer's part, as a text layer is drawn, a layer is tapped and
// playback starts or ends.
package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class LottieAnimationView extends View {
    private u4e28lL textDelegate;
    private ILu4e28u4e28l clickListener;
    private Lil animListener;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setTextDelegate(u4e28lL textDelegate) {
        this.textDelegate = textDelegate;
    }

    public void setLottieClicklistener(ILu4e28u4e28l listener) {
        this.clickListener = listener;
    }

    public void setLottieAnimListener(Lil listener) {
        this.animListener = listener;
    }

    /**
     * Pauses playback; nothing plays here.
     */
    public void ad() {
    }

    public String layerText(String text) {
        return textDelegate == null ? text : textDelegate.ILil(text);
    }

    public void clickLayer(String elName) {
        if (clickListener != null) {
            clickListener.ad(elName);
        }
    }

    public void play(Map<String, Object> info) {
        if (animListener != null) {
            animListener.ad(info);
        }
    }

    public void finish(Map<String, Object> info) {
        if (animListener != null) {
            animListener.IL1Iii(info);
        }
    }

    /**
     * Told the name of a tapped layer.
     */
    public interface ILu4e28u4e28l {
        void ad(String elName);
    }

    /**
     * Told when playback starts (ad) and ends (IL1Iii), with the animation's extra info.
     */
    public interface Lil {
        void ad(Map<String, Object> map);

        void IL1Iii(Map<String, Object> map);
    }
}
