// Stand-in for the text delegate of the ad SDK's lottie fork (outside code, not rebuilt): it gives
// each text layer of a view its text, by default the text the animation holds.
package com.bytedance.adsdk.lottie;

public class u4e28lL {

    public u4e28lL(LottieAnimationView view) {
    }

    public String ILil(String text) {
        return text;
    }
}
