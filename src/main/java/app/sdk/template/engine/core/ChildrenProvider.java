package app.sdk.template.engine.core;

import java.util.List;

/**
 * Interface for providing a list of component factories.
 */
public interface ChildrenProvider {

    /**
     * Gets a list of component factories.
     *
     * @return a list of component factories.
     */
    public List<ComponentFactory> getChildren();
}
