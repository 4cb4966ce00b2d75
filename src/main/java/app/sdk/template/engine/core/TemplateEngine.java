package app.sdk.template.engine.core;

import app.template.macro.MacroResolver;
import app.widget.view.EffectTarget;
import app.widget.view.ViewContainer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Template engine for rendering layout templates into view hierarchies.
 * <p>
 * This class builds view structures from layout templates. Template attributes can reference data
 * values using macros, which are resolved against the current data when views are created and bound.
 * </p>
 */
public class TemplateEngine {

    private String templateName;

    private Context context;

    private LayoutTree layoutTree;

    private JSONObject defaultData;
    private JSONObject data;

    private EventDispatcher eventDispatcher;

    private EffectTarget<View> rootView;

    /**
     * Only read by setRenderer, which copies it into the renderer it creates.
     */
    private boolean cacheEnabled = true;

    private boolean strictMode = false;

    private AttachCallback attachCallback;

    private LifecycleListener lifecycleListener;

    private TouchListener touchListener;

    private DataSource dataSource;

    /**
     * Constructs a TemplateEngine with the given context.
     *
     * @param context The context used for view creation.
     */
    public TemplateEngine(Context context) {
        this.context = context;
    }

    /**
     * Traverses the view tree and binds data to views. This method iterates through the view
     * attributes, resolves macros using the current data, and applies the results to the
     * corresponding views.
     *
     * @param target The root view to start binding from.
     */
    private void bindTree(EffectTarget<View> target) {
        if (target == null) {
            return;
        }
        JSONObject jsonObject = target.getAttributes();
        Iterator<String> iterator = jsonObject.keys();

        ViewContainer parent = target.getParentContainer();
        ViewContainer.LayoutSpec layoutSpec = null;
        if (parent != null) {
            layoutSpec = parent.createLayoutSpec();
        }

        while (iterator.hasNext()) {
            String key = iterator.next();
            // optString turns non-string values into their string form, so a nested object reaches
            // the resolver as JSON text.
            String value = MacroResolver.resolve(jsonObject.optString(key), data);
            target.setAttribute(key, value);
            if (layoutSpec != null) {
                layoutSpec.applyAttribute(context, key, value);
            }
        }
        // These are set on every bound node. This is how the callback, dispatcher and touch
        // listener reach each view after a build.
        target.setAttachCallback(attachCallback);
        target.setEventDispatcher(eventDispatcher);
        target.setTouchListener(touchListener);
        // Children are bound before this target's layout params and apply. The parent's
        // attributes are therefore applied after all of its descendants.
        if (target instanceof ViewContainer) {
            List<EffectTarget<View>> children = ((ViewContainer) target).getChildren();
            if (children != null && children.size() > 0) {
                for (EffectTarget<View> child : children) {
                    bindTree(child);
                }
            }
        }
        if (layoutSpec != null) {
            target.setLayoutParams(layoutSpec.toLayoutParams());
        }
        target.apply();
    }

    /**
     * Updates the data for views in the template. This method replaces the current data with new
     * data, updates all view bindings, and notifies any registered lifecycle listener.
     *
     * @param data The new data object to use for binding.
     */
    public void updateData(JSONObject data) {
        if (lifecycleListener != null) {
            lifecycleListener.onUpdateStart();
        }
        // The field must be replaced before bindTree, because bindTree resolves macros against
        // this.data rather than its argument.
        this.data = data;
        // bindData and bindTree both return early on a null rootView, so calling this before any
        // render only fires the listener callbacks.
        bindData(rootView, data);
        bindTree(rootView);
        if (lifecycleListener != null) {
            ViewUpdate viewUpdate = new ViewUpdate();
            // The update always reports type 0 with the root view as its target.
            viewUpdate.setType(0);
            viewUpdate.setTarget(rootView);
            lifecycleListener.onViewUpdate(viewUpdate);
        }
    }

    /**
     * Builds a view hierarchy from the layout tree node. Recursively constructs child views for
     * container nodes.
     *
     * @param node   The template node to build the view from.
     * @param parent The parent view.
     * @return The constructed view, or null if creation fails.
     */
    public EffectTarget<View> buildView(LayoutTree.Node node, EffectTarget<View> parent) {
        if (!LayoutTree.isValid(node)) {
            return null;
        }
        String type = node.getType();
        ComponentFactory viewFactory = ComponentRegistry.getFactory(type);
        if (viewFactory == null) {
            Log.d("UGTemplateEngine", "not found component " + type);
            return null;
        }
        EffectTarget<View> result = viewFactory.create(context);
        if (result == null) {
            return null;
        }
        // The id may itself be a macro. It is resolved against the data held when the node is
        // built.
        String id = MacroResolver.resolve(node.getId(), data);
        result.setId(id);
        result.setType(type);
        JSONObject attributes = node.getAttributes();
        result.setAttributes(attributes);
        result.setNode(node);
        // Every built view receives the same data source given to setTemplate, which may be null.
        result.setDataSource(dataSource);
        ViewContainer.LayoutSpec layoutSpec = null;
        if (parent instanceof ViewContainer) {
            ViewContainer parentContainer = (ViewContainer) parent;
            result.setParentContainer(parentContainer);
            layoutSpec = parentContainer.createLayoutSpec();
        }
        Iterator<String> iterator = node.getAttributes().keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = MacroResolver.resolve(node.getAttributes().optString(key), data);
            result.setAttribute(key, value);
            if (layoutSpec != null) {
                layoutSpec.applyAttribute(context, key, value);
            }
        }
        if (layoutSpec != null) {
            result.setLayoutParams(layoutSpec.toLayoutParams());
        }

        if (result instanceof ViewContainer) {
            List<LayoutTree.Node> children = node.getChildren();
            if (children == null || children.size() <= 0) {
                // A RecyclerLayout with no declared children takes its items from the tree's list
                // items. This needs layoutTree to be set first, which render and renderWithData do
                // before building.
                if (TextUtils.equals(result.getType(), "RecyclerLayout")) {
                    List<LayoutTree.Node> nodes = layoutTree.getListItems();
                    if (nodes != null && nodes.size() > 0) {
                        for (LayoutTree.Node iteratedNode : nodes) {
                            EffectTarget<View> child = buildView(iteratedNode, result);
                            if (child != null && child.isValid()) {
                                ((ViewContainer) result).addChild(child);
                            }
                        }
                    }
                }
                return result;
            }
            // A wrong child count is only logged. Every child is still built and added below.
            if (TextUtils.equals(result.getType(), "Swiper") && children.size() != 1) {
                Log.e("UGTemplateEngine", "Swiper must be only one widget");
            }
            for (LayoutTree.Node child : children) {
                EffectTarget<View> childView = buildView(child, result);
                if (childView != null && childView.isValid()) {
                    ((ViewContainer) result).addChild(childView);
                }
            }
        }
        // Every recursive call overwrites rootView. Callers such as buildRoot and renderWithData
        // assign it again with the outermost result.
        rootView = result;
        return result;
    }

    /**
     * Wraps the given event dispatcher in a template renderer and uses it for events.
     *
     * @param renderer The event dispatcher to wrap.
     */
    public void setRenderer(EventDispatcher renderer) {
        // The flags and default data are copied at the time of this call. The template config is
        // copied only if a tree already exists; otherwise render and renderWithData supply it
        // later.
        TemplateRenderer templateRenderer = new TemplateRenderer(renderer);
        templateRenderer.setDefaultData(defaultData);
        templateRenderer.setCacheEnabled(cacheEnabled);
        templateRenderer.setStrictMode(strictMode);
        if (layoutTree != null) {
            templateRenderer.setTemplateConfig(layoutTree.getTemplateConfig());
        }
        this.eventDispatcher = templateRenderer;
    }

    /**
     * Sets the template and its data source.
     *
     * @param name       The template name.
     * @param dataSource The data source containing template data.
     */
    public void setTemplate(String name, DataSource dataSource) {
        this.dataSource = dataSource;
        this.templateName = name;
        // A null data source leaves the previous data in place.
        if (dataSource != null) {
            this.data = dataSource.getData();
        }
    }

    /**
     * Builds a view hierarchy from the layout tree node, passing the tree's meta to each view and
     * adding child views at their positions.
     *
     * @param node   The template node to process.
     * @param parent The parent view.
     * @return The constructed view for the node, or null if creation fails.
     */
    public EffectTarget<View> buildSubtree(LayoutTree.Node node, EffectTarget<View> parent) {
        if (!LayoutTree.isValid(node)) {
            return null;
        }
        String type = node.getType();
        ComponentFactory viewFactory = ComponentRegistry.getFactory(type);
        if (viewFactory == null) {
            Log.d("UGTemplateEngine", "not found component " + type);
            return null;
        }
        EffectTarget<View> result = viewFactory.create(context);
        if (result == null) {
            return null;
        }
        JSONObject attrs = node.getAttributes();
        String key = MacroResolver.resolve(node.getId(), data);
        result.setId(key);
        result.setType(type);
        result.setAttributes(attrs);
        result.setNode(node);
        // layoutTree must already be set, because meta comes from the current tree.
        result.setMeta(layoutTree.getMeta());
        result.setDataSource(dataSource);

        Iterator<String> iterator = attrs.keys();
        ViewContainer.LayoutSpec layoutSpec = null;

        if (parent instanceof ViewContainer) {
            ViewContainer parentViewContainer = (ViewContainer) parent;
            layoutSpec = parentViewContainer.createLayoutSpec();
            result.setParentContainer(parentViewContainer);
        }

        while (iterator.hasNext()) {
            String attrKey = iterator.next();
            String value = MacroResolver.resolve(attrs.optString(attrKey), data);
            result.setAttribute(attrKey, value);
            if (layoutSpec != null) {
                layoutSpec.applyAttribute(context, attrKey, value);
            }
        }
        // Layout params are set before children are built, as in buildView.
        if (layoutSpec != null) {
            result.setLayoutParams(layoutSpec.toLayoutParams());
        }
        if (result instanceof ViewContainer) {
            List<LayoutTree.Node> children = node.getChildren();
            if (children == null || children.size() <= 0) {
                if (TextUtils.equals(result.getType(), "RecyclerLayout")) {
                    List<LayoutTree.Node> nodes = layoutTree.getListItems();
                    if (nodes != null && nodes.size() > 0) {
                        for (LayoutTree.Node iteratedNode : nodes) {
                            EffectTarget<View> child = buildSubtree(iteratedNode, result);
                            if (child != null && child.isValid()) {
                                ((ViewContainer) result).addChild(child);
                            }
                        }
                    }
                }
                return result;
            }
            if (TextUtils.equals(result.getType(), "Swiper") && children.size() != 1) {
                Log.e("UGTemplateEngine", "Swiper must be only one widget");
            }
            for (LayoutTree.Node child : children) {

                EffectTarget<View> childView = buildSubtree(child, result);
                if (childView != null && childView.isValid()) {
                    ((ViewContainer) result).addChild(childView);
                }
            }

        }
        // Assigned on every call, including the recursive ones. Because children return before
        // their parent, the outermost call assigns last, so rootView ends as the top node of the
        // subtree.
        return rootView = result;
    }

    /**
     * Builds the root view of the template.
     *
     * @param node The template node to build the root view from.
     * @return The created root view.
     */
    public EffectTarget<View> buildRoot(LayoutTree.Node node) {
        return rootView = buildView(node, null);
    }

    /**
     * Re-resolves the attributes of an existing view hierarchy against the current data.
     *
     * @param root The root view to refresh bindings on.
     */
    public void refreshData(EffectTarget root) {
        if (root == null) {
            return;
        }
        ViewContainer parent = root.getParentContainer();

        ViewContainer.LayoutSpec layoutSpec = null;
        // A view without a parent container, such as the root, keeps its current attributes and
        // layout params. Its children are still refreshed.
        if (parent != null) {
            layoutSpec = parent.createLayoutSpec();
            Iterator<String> iterator = root.getAttributes().keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = MacroResolver.resolve(root.getAttributes().optString(key), data);
                root.setAttribute(key, value);
                // Unlike bindTree, this does not call applyAttributes or reattach callbacks and
                // listeners.
                layoutSpec.applyAttribute(context, key, value);
            }
            root.setLayoutParams(layoutSpec.toLayoutParams());
        }
        if (root instanceof ViewContainer) {
            List<EffectTarget<View>> children = ((ViewContainer) root).getChildren();
            if (children != null && children.size() > 0) {
                for (EffectTarget<View> child : children) {
                    refreshData(child);
                }
            }
        }
    }

    /**
     * Sets a listener for touch-related events.
     *
     * @param listener The touch listener to set.
     */
    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    /**
     * Renders a template into a view hierarchy and binds data to it.
     *
     * @param properties The template description.
     * @param data       Data for macro resolution.
     * @param custom     Additional template input.
     * @return The constructed root view, or null if creation fails.
     */
    public EffectTarget<View> render(JSONObject properties, JSONObject data, JSONObject custom) {
        // Data is stored before building so that ids and attributes in the new tree resolve
        // against it.
        this.data = data;
        if (lifecycleListener != null) {
            lifecycleListener.onRenderStart();
        }
        LayoutTree tree = new LayoutTree(properties, data, custom);
        layoutTree = tree;
        // This only applies when setRenderer was called earlier and wrapped the dispatcher.
        if (eventDispatcher instanceof TemplateRenderer) {
            ((TemplateRenderer) eventDispatcher).setTemplateConfig(tree.getTemplateConfig());
        }
        EffectTarget<View> result = buildSubtree(layoutTree.getRoot(), null);
        this.rootView = result;

        if (lifecycleListener != null) {
            lifecycleListener.onRenderFinish();
            // A failed build gives no result to hand the listener to.
            if (result != null) {
                result.setLifecycleListener(lifecycleListener);
            }
        }
        // Rebinding right after the build passes the callbacks, dispatcher and touch listener to
        // every view.
        bindTree(result);
        return result;
    }

    /**
     * Recursively binds data to a view and its children.
     *
     * @param view The view to bind data to.
     * @param json The data to bind.
     */
    public void bindData(EffectTarget view, JSONObject json) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewContainer) {
            // Containers and leaves both receive the same data object. Containers then pass it to
            // each child.
            view.setData(json);
            List<EffectTarget<View>> children = ((ViewContainer) view).getChildren();
            if (children != null && children.size() > 0) {
                for (EffectTarget<View> child : children) {
                    bindData(child, json);
                }
            }
        } else {
            view.setData(json);
        }
    }

    /**
     * Renders a template using the current data.
     *
     * @param data The template description.
     * @return The constructed root view, or null if creation fails.
     */
    public EffectTarget<View> renderWithData(JSONObject data) {
        if (lifecycleListener != null) {
            lifecycleListener.onRenderStart();
        }
        // This resolves against the data already held by the engine, from setTemplate or an
        // earlier render.
        LayoutTree tree = new LayoutTree(data, this.data);
        layoutTree = tree;
        if (eventDispatcher instanceof TemplateRenderer) {
            ((TemplateRenderer) eventDispatcher).setTemplateConfig(tree.getTemplateConfig());
        }
        // Unlike render, this result is not passed through bindTree.
        EffectTarget<View> result = buildView(layoutTree.getRoot(), null);
        rootView = result;

        if (lifecycleListener != null) {
            lifecycleListener.onRenderFinish();
            // A failed build gives no result to hand the listener to.
            if (result != null) {
                result.setLifecycleListener(lifecycleListener);
            }
        }
        return result;
    }

    /**
     * Sets a callback that is passed to the views.
     *
     * @param callback The attach callback to set.
     */
    public void setAttachCallback(AttachCallback callback) {
        attachCallback = callback;
    }

    /**
     * Currently does nothing.
     */
    public void release() {
    }
}
