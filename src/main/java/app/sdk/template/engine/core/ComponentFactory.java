package app.sdk.template.engine.core;

import app.widget.view.EffectTarget;

import android.content.Context;

/**
 * Creates the target of one component type.
 */
public interface ComponentFactory {
    EffectTarget create(Context context);
}
