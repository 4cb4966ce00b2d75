package app.sdk.template.engine.core;

/**
 * Follows an engine through its renders and data updates.
 */
public interface LifecycleListener {
    void onRenderStart();

    void onRenderFinish();

    void onUpdateStart();

    void onViewUpdate(ViewUpdate update);
}
