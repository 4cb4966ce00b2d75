package com.bytedance.sdk.openadsdk.core.ugeno.callback;

import app.widget.view.EffectTarget;

import android.view.View;

/**
 * Told how a render ended: the rendered root, or a code and message.
 */
public interface RenderCallback {

  void onFailure(int code, String message);

  void onSuccess(EffectTarget<View> root);
}
