package app.sdk.dynamic.template.cards;

import app.widget.view.EffectTarget;

/**
 * Told when a card comes into view and when it leaves.
 */
public interface CardEventListener {
    void onExpose(EffectTarget card);

    void onHide(EffectTarget card);
}
