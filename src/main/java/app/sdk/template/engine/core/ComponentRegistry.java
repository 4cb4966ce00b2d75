package app.sdk.template.engine.core;

import app.sdk.dynamic.template.cards.CardListView;
import app.widget.view.FrameContainer;
import app.widget.view.ImageTarget;
import app.widget.view.LinearContainer;
import app.widget.view.TextTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * The component types a template may name, with the built-in FrameLayout, LinearLayout, Text, Image
 * and RecyclerLayout (the card list); register adds or replaces one.
 */
public class ComponentRegistry {
    private static final Map<String, ComponentFactory> FACTORIES = new HashMap<>();

    static {
        register("FrameLayout", FrameContainer::new);
        register("LinearLayout", LinearContainer::new);
        register("Text", TextTarget::new);
        register("Image", ImageTarget::new);
        register("RecyclerLayout", CardListView::new);
    }

    public static void register(String type, ComponentFactory factory) {
        FACTORIES.put(type, factory);
    }

    public static ComponentFactory getFactory(String type) {
        return FACTORIES.get(type);
    }
}
