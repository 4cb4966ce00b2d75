package ad.lottie.widget;

import app.widget.view.EffectTarget;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;

import org.json.JSONObject;

/**
 * A template widget whose view is one lottie view, made once; it keeps the data bound to it for
 * the text layers to read.
 */
public abstract class BaseLottieWidget extends EffectTarget<View> {
    protected JSONObject bindData;
    protected View contentView;

    public BaseLottieWidget(Context context) {
        super(context, null);
    }

    @Override
    public View createView() {
        return createLottieView();
    }

    public LottieAnimationView createLottieView() {
        if (contentView == null) {
            contentView = new LottieAnimationView(context);
        }
        return (LottieAnimationView) contentView;
    }

    @Override
    public void setData(JSONObject data) {
        super.setData(data);
        bindData = data;
    }

    protected abstract void pauseLottie();
}
