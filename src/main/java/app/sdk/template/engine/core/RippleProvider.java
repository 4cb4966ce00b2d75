package app.sdk.template.engine.core;

/**
 * Interface for providing a ripple value.
 */
public interface RippleProvider {

    /**
     * Gets the ripple value.
     *
     * @return the ripple value.
     */
    float getRipple();
}
