/*
 * Declares one callback that hands an EffectTarget to an implementer to bind.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

import app.widget.view.EffectTarget;

public interface NodeCallback {

  void bind(EffectTarget target);

}
