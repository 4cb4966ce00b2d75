/*
 * Tracks touches on a playable ad view so that at most one click is reported per instance.
 * fillExtraInfo registers this object as the touch listener and tags the extra info as playable,
 * with a remaining time. A touch down records raw screen coordinates and time and hides the
 * count-down view. The matching up records its coordinates and builds a ClickInfo for the click
 * report. The shared clicked flag then makes onTouch ignore every later event.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import app.sdk.template.engine.core.TouchListener;
import app.widget.view.EffectTarget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.core.AppConfig;
import com.bytedance.sdk.openadsdk.core.ContextHolder;
import com.bytedance.sdk.openadsdk.core.click.ClickContext;
import com.bytedance.sdk.openadsdk.core.click.ClickInfo;
import com.bytedance.sdk.openadsdk.core.model.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessInfo;
import com.bytedance.sdk.openadsdk.core.utils.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.utils.DeviceUtils;

import org.json.JSONObject;

/**
 * Reports a single click on the playable view and hides the count-down once it is touched.
 */
public class TouchClickHandler extends BaseTouchView implements TouchListener {
    /**
     * Raw screen coordinates of the touch down, kept until the up event so both ends go into the
     * same ClickInfo.
     */
    private float downRawX;
    private float downRawY;
    private float upRawX;
    private float upRawY;
    private long downTime;
    /**
     * Set after the first up event; from then on onTouch returns early and no further click is
     * reported.
     */
    private boolean clicked;
    private EffectTarget countDownView;

    public TouchClickHandler(Activity context, ViewGroup rootView, AdModel adModel, ClickContext adSlot, String tag, int actionType, MultiProcessInfo multiProcessInfo) {
        super(context, rootView, adModel, adSlot, tag, actionType, multiProcessInfo);
    }

    /**
     * Truncates duration times percent over 100; for example, a duration of 30 with a percent of
     * 50 gives 15.
     */
    private int calcRemainTime() {
        return (int) ((AdModelUtils.getPlayableDuration(adModel) * adModel.getCountDownPercent()) / 100.0);
    }

    /**
     * Does nothing until bindCountDownView has found the view; otherwise hides it and cancels any
     * running animation on it.
     */
    private void hideCountDown() {
        if (countDownView != null) {
            countDownView.setVisibility(View.GONE);
            View v = (View) countDownView.getView();
            if (v != null) {
                Animation animation = v.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }

    @Override
    protected void fillExtraInfo(JSONObject extraInfo) {
        // Touch tracking starts only once extra info is filled, because this is where the listener
        // is registered.
        touchHelper.setTouchListener(this);
        try {
            extraInfo.put("isPlayable", "true");
            extraInfo.put("remainTime", calcRemainTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        hideCountDown();
    }


    @Override
    protected void bindCountDownView(EffectTarget<View> v) {
        // The lookup may yield null, in which case hiding the count-down is skipped.
        this.countDownView = v.findById("fl_count_down");
    }

    private void reportClick(MotionEvent e) {
        if (!clicked) {
            int densityDpi = DeviceUtils.getDensityDpi(ContextHolder.getContext());
            float scaledDensity = DeviceUtils.getScaledDensity(ContextHolder.getContext());
            float density = DeviceUtils.getDensity(ContextHolder.getContext());
            ClickInfo clickArea =
                    new ClickInfo.Builder().setDownX(downRawX).setDownY(downRawY).setUpX(upRawX).setUpY(upRawY)
                            .setDownTime(downTime).setUpTime(e.getEventTime()).setToolType(e.getToolType(0)).setDeviceId(e.getDeviceId()).setSource(adSlot).setProcessType(AppConfig.getInstance().isEnabled() ? 1 : 2)
                            .setDensityDpi(densityDpi).setScaledDensity(scaledDensity).setDensity(density).build();
            AdEventReporter.reportClickEvent("click", adModel, clickArea, tag, true, null, -1, false);
        }
        clicked = true;
    }

    @Override
    public void onTouch(EffectTarget v, MotionEvent event) {
        if (event == null) {
            return;
        }
        if (clicked) {
            return;
        }
        // Compares the raw action, so moves, cancels and other actions fall through and change
        // nothing.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getDownTime();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                hideCountDown();
                break;
            case MotionEvent.ACTION_UP:
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                reportClick(event);
                break;
        }
    }
}
