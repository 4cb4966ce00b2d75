/*
 * Declares one callback that hands an EffectTarget to an implementer to unbind.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

import app.widget.view.EffectTarget;

public interface UnbindCallback {

  void unbind(EffectTarget target);
}
