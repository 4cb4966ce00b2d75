// Stand-in for the text delegate of the ad SDK's lottie fork (outside code, not rebuilt): it gives
// each text layer of a view its text, by default the text the animation holds.
package com.bytedance.adsdk.lottie;

public class TextDelegate {

    public TextDelegate(LottieAnimationView view) {
    }

    public String getText(String text) {
        return text;
    }
}
