/*
 * Renders a JSON template into a view tree with TemplateEngine on the main thread, then reports
 * the result to a RenderListener and to a per-call RenderCallback. After a successful render, the
 * renderer registers itself with the engine as its touch listener and renderer. Touches then come
 * back through onTouch, which passes them to the listener set by setTouchListener. Events come
 * back through dispatch, which passes type-1 events to the status callback. Each forwarder does
 * nothing while its listener is null.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import app.ugeno.core.engine.gesture.GestureHandler;
import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.LottieEvent;
import app.sdk.template.engine.core.TemplateEngine;
import app.sdk.template.engine.core.TouchListener;
import app.widget.view.EffectTarget;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback;

import org.json.JSONObject;

public class UgenoRenderer implements TouchListener, EventDispatcher {

  private Context context;
  private EffectTarget<View> rootView;

  private RenderListener renderListener;
  private TouchListener touchListener;
  private StatusCallback statusCallback;
  private String templateId;
  private int renderMode;

  public UgenoRenderer(
      Context context,
      RenderListener renderListener,
      String templateId,
      int renderMode) {
    this.context = context;
    this.renderListener = renderListener;
    this.templateId = templateId;
    this.renderMode = renderMode;
  }

  /**
   * Both listeners learn of a failure with code -1. On success, the renderer is registered with
   * the engine before updateData applies the data.
   */
  private void doRender(JSONObject root, JSONObject data, RenderCallback ugenoCallback) {
    TemplateEngine engine = new TemplateEngine(context);
    rootView = engine.renderWithData(root);
    // A null root means no view could be built from the template, so rootView stays null and the
    // data is never applied.
    if (rootView == null) {
      if (renderListener != null) {
        renderListener.onRenderFail(-1, "ugeno render fail");
      }
      if (ugenoCallback != null) {
        ugenoCallback.onFailure(-1, "");
      }
      return;
    }
    engine.setTouchListener(this);
    engine.setRenderer(this);
    engine.updateData(data);

    if (renderListener != null) {
      renderListener.onRenderSuccess(0L);
    }

    if (ugenoCallback != null) {
      ugenoCallback.onSuccess(rootView);
    }

  }

  public void setStatusCallback(StatusCallback statusCallback) {
    this.statusCallback = statusCallback;
  }

  public void setTouchListener(TouchListener touchListener) {
    this.touchListener = touchListener;
  }

  // Rendering always runs on the main thread.
  public void render(JSONObject root, JSONObject data, RenderCallback ugenoCallback) {
    // Comparing loopers tells whether the caller is already on the main thread. If it is not, the
    // work is posted to the main handler, so the callbacks fire only after render has returned.
    boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
    if (onMainThread) {
      doRender(root, data, ugenoCallback);
    } else {
      ThreadUtils.getMainHandler().post(new Runnable() {
        @Override
        public void run() {
          doRender(root, data, ugenoCallback);
        }
      });
    }
  }

  @Override
  public void dispatch(LottieEvent lottieEvent, EffectTarget widget, EffectTarget target) {
    if (lottieEvent == null) {
      return;
    }
    // Only events of type 1 reach the status callback, and all other types are dropped.
    if (lottieEvent.getType() == 1) {
      if (statusCallback != null) {
        statusCallback.onStatus(lottieEvent);
      }
    }

  }

  @Override
  public void onTouch(EffectTarget view, MotionEvent motionEvent) {
    if (touchListener != null) {
      touchListener.onTouch(view, motionEvent);
    }
  }


  /**
   * Package-private, so only code in this package can supply a status callback.
   */
  interface StatusCallback {

    void onStatus(LottieEvent event);
  }

  /**
   * Gestures from the engine are accepted but ignored.
   */
  @Override
  public void onGesture(EffectTarget target, String type, GestureHandler.Gesture gesture) {
  }

}
