// Stand-in for the ad SDK (an ad service, not rebuilt): the base of the SDK's playable touch views. Its touch helper is a UgenoRenderer,
// which relays the touches of the template it renders to the listener set on it; the SDK calls the hooks.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import app.widget.view.EffectTarget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.click.ClickContext;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessInfo;

import org.json.JSONObject;

public abstract class BaseTouchView {
    protected final AdModel adModel;
    protected final ClickContext adSlot;
    protected final String tag;
    protected final UgenoRenderer touchHelper;

    public BaseTouchView(Activity activity, ViewGroup rootView, AdModel adModel, ClickContext adSlot, String tag,
                         int actionType, MultiProcessInfo multiProcessInfo) {
        this.adModel = adModel;
        this.adSlot = adSlot;
        this.tag = tag;
        this.touchHelper = new UgenoRenderer(activity, null, tag, actionType);
    }

    /** Adds this view's values to the extra info of its events. */
    protected abstract void fillExtraInfo(JSONObject extraInfo);

    /** Called when the view is let go. */
    public void onRelease() {
    }

    /** Called with the rendered template, to find the count-down in it. */
    protected abstract void bindCountDownView(EffectTarget<View> root);
}
