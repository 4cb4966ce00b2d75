/*
 * Wraps one Android View for a template, recording attribute values and writing them to the view
 * later. The constructor calls prepare(), which calls the overridable createView() during the
 * superclass constructor, before a subclass's own fields are initialised, and hooks touch and
 * attach events to listeners that may be set afterwards. setAttribute stores parsed values and
 * marks the target dirty. apply() writes them to the view only while dirty, then clears the flag.
 * Animators read and write properties through the getCurrent and set pairs, most of which go
 * straight to the View's own transform properties.
 */
package app.widget.view;

import app.sdk.template.engine.core.AttachCallback;
import app.sdk.template.engine.core.DataSource;
import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.LayoutTree;
import app.sdk.template.engine.core.LifecycleListener;
import app.sdk.template.engine.core.RippleProvider;
import app.sdk.template.engine.core.TouchListener;
import app.widget.dynamic.core.util.DimenConverter;
import app.widget.dynamic.render.util.ColorParser;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * One view of a template. Attributes are recorded by setAttribute and reach the view on apply():
 * width and height (dp, match_parent or wrap_content; the parent's LayoutSpec lays the view out with
 * them), backgroundColor, borderRadius (dp) and visibility (visible, invisible, gone). The setters
 * below are the animatable properties translateX/Y, scaleX/Y, rotateX/Y/Z, alpha, borderRadius,
 * backgroundColor, ripple and shine, named as an animator looks them up.
 */
public class EffectTarget<T extends View> implements RippleProvider {
    protected Context context;
    protected String id;
    protected String name;
    protected String type;
    protected T view;
    protected AttachCallback attachCallback;
    protected EventDispatcher eventDispatcher;
    protected TouchListener touchListener;
    protected LifecycleListener lifecycleListener;
    protected DataSource dataSource;
    /**
     * Set by every setAttribute call and cleared by apply(). Subclasses test it in their own
     * apply() before calling super.apply().
     */
    protected boolean dirty;

    private ViewContainer parentContainer;
    private JSONObject attributes = new JSONObject();
    private JSONObject data;
    private JSONObject meta;
    private LayoutTree.Node node;
    // Only width and height of this spec are read: the target's own size from its attributes.
    private final ViewContainer.LayoutSpec size = new ViewContainer.LayoutSpec();
    /**
     * Null until the first colour or radius write; background() then creates it and installs it as
     * the view's background.
     */
    private GradientDrawable background;
    /**
     * True once backgroundColor or borderRadius is given as an attribute; without it apply()
     * leaves the view's background untouched.
     */
    private boolean hasBackground;
    private int backgroundColor;
    private float borderRadius;
    /**
     * apply() pushes this on every dirty pass, so a target with no visibility attribute becomes
     * VISIBLE on its first apply.
     */
    private int visibility = View.VISIBLE;
    private float ripple;
    private float shine;

    /**
     * parent may be null; the subclasses shown pass null and can set it later with
     * setParentContainer.
     */
    public EffectTarget(Context context, ViewContainer parent) {
        this.context = context;
        this.parentContainer = parent;
        prepare();
    }

    /**
     * Creates the view and routes its touches and attachment to the listeners set later.
     */
    @SuppressWarnings("unchecked")
    public void prepare() {
        // createView() must return a T; the cast is unchecked, so the type is not verified here.
        view = (T) createView();
        // touchListener is read when the event arrives, so a listener set after prepare() still
        // receives touches.
        view.setOnTouchListener((v, event) -> {
            if (touchListener != null) {
                touchListener.onTouch(this, event);
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs.
            return false;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Like the touch hook, this reads the callback at attach time, so it can be set
                // after construction.
                if (attachCallback != null) {
                    attachCallback.onAttach(EffectTarget.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View createView() {
        return new View(context);
    }

    public T getView() {
        return view;
    }

    public boolean isValid() {
        return view != null;
    }

    public void setAttribute(String key, String value) {
        // Every key is offered to the size spec as well as to the switch below, so width and
        // height reach getWidth and getHeight.
        size.applyAttribute(context, key, value);
        switch (key) {
            case "backgroundColor":
                backgroundColor = ColorParser.parseColor(value);
                hasBackground = true;
                break;
            case "borderRadius":
                borderRadius = DimenConverter.parseDimen(context, value);
                hasBackground = true;
                break;
            case "visibility":
                // Any value other than gone or invisible, including null, means VISIBLE.
                visibility = "gone".equals(value) ? View.GONE
                        : "invisible".equals(value) ? View.INVISIBLE : View.VISIBLE;
                break;
        }
        // Unknown keys still mark the target dirty, so the next apply() writes visibility and any
        // background again.
        dirty = true;
    }

    /**
     * Pushes the recorded attributes onto the view, once after each change.
     */
    public void apply() {
        // A second apply() with no setAttribute in between does nothing.
        if (!dirty) {
            return;
        }
        // Cleared before the writes; subclass apply() methods must test dirty before they call
        // super.
        dirty = false;
        // Colour and radius are written together: giving only borderRadius also writes the stored
        // colour, 0 (transparent) by default.
        if (hasBackground) {
            setBackgroundColor(backgroundColor);
            setBorderRadius(borderRadius);
        }
        // Uses the field that setVisibility also updates, so a value set by code survives the next
        // apply().
        setVisibility(visibility);
    }

    /**
     * Lets a caller force the next apply() to write everything again, or make it skip.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }

    /**
     * The cast truncates toward zero: a stored width of 99.6 gives 99.
     */
    public int getWidth() {
        return (int) size.width;
    }

    public int getHeight() {
        return (int) size.height;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        view.setVisibility(visibility);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setNode(LayoutTree.Node node) {
        this.node = node;
    }

    public LayoutTree.Node getTemplateNode() {
        return node;
    }

    /**
     * A list item template is keyed by its id.
     */
    public String getTemplateKey() {
        return id;
    }

    public void setMeta(JSONObject meta) {
        this.meta = meta;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * The data bound to this target, which actions resolve their macros against.
     */
    public JSONObject getConfig() {
        return data;
    }

    public ViewContainer getParentContainer() {
        return parentContainer;
    }

    public void setParentContainer(ViewContainer parentContainer) {
        this.parentContainer = parentContainer;
    }

    public void setAttachCallback(AttachCallback attachCallback) {
        this.attachCallback = attachCallback;
    }

    public void setEventDispatcher(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    /**
     * This target when its id matches; containers search their children too.
     */
    public EffectTarget findById(String id) {
        // A null or empty id never matches, even when this target's own id is also null or empty.
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, this.id) ? this : null;
    }

    public EffectTarget findByName(String name) {
        // Same matching rule as findById, applied to name.
        return !TextUtils.isEmpty(name) && TextUtils.equals(name, this.name) ? this : null;
    }

    /**
     * Creates the drawable once; later colour and radius changes mutate this same instance, so the
     * view's background is set only once.
     */
    private GradientDrawable background() {
        if (background == null) {
            background = new GradientDrawable();
            view.setBackground(background);
        }
        return background;
    }

    public int getCurrentBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Also records the colour, so getCurrentBackgroundColor returns what an animator last
        // wrote.
        background().setColor(color);
    }

    public float getCurrentBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(float radius) {
        borderRadius = radius;
        // Records the radius for getCurrentBorderRadius, as setBackgroundColor does for the
        // colour.
        background().setCornerRadius(radius);
    }

    public float getCurrentTranslateX() {
        return view.getTranslationX();
    }

    public void setTranslateX(float value) {
        view.setTranslationX(value);
    }

    public float getCurrentTranslateY() {
        return view.getTranslationY();
    }

    public void setTranslateY(float value) {
        view.setTranslationY(value);
    }

    public float getCurrentScaleX() {
        return view.getScaleX();
    }

    public void setScaleX(float value) {
        view.setScaleX(value);
    }

    public float getCurrentScaleY() {
        return view.getScaleY();
    }

    public void setScaleY(float value) {
        view.setScaleY(value);
    }

    public float getCurrentRotateX() {
        return view.getRotationX();
    }

    public void setRotateX(float value) {
        view.setRotationX(value);
    }

    public float getCurrentRotateY() {
        return view.getRotationY();
    }

    public void setRotateY(float value) {
        view.setRotationY(value);
    }

    public float getCurrentRotateZ() {
        // rotateZ maps to the view's in-plane rotation, getRotation and setRotation.
        return view.getRotation();
    }

    public void setRotateZ(float value) {
        view.setRotation(value);
    }

    public float getCurrentAlpha() {
        return view.getAlpha();
    }

    public void setAlpha(float value) {
        view.setAlpha(value);
    }

    /**
     * Progress of a ripple effect drawn over the view, from 0 to 1.
     */
    @Override
    public float getRipple() {
        return ripple;
    }

    public void setRipple(float ripple) {
        this.ripple = ripple;
        // Requests a redraw so the new progress can be drawn; the value itself is only stored
        // here.
        view.invalidate();
    }

    /**
     * Progress of a shine effect drawn over the view, from 0 to 1.
     */
    public float getShine() {
        return shine;
    }

    public void setShine(float shine) {
        this.shine = shine;
        // Same as setRipple: store the value, then request a redraw.
        view.invalidate();
    }
}
