/*
 * Wraps a ViewGroup as an effect target that owns a list of child targets and keeps that list
 * matched to the views attached to the group. It searches the tree depth-first by id or by name.
 * The nested LayoutSpec collects size and spacing attributes given as strings and turns them into
 * MarginLayoutParams. The two-argument addChild accepts layout params like those toLayoutParams
 * builds.
 */
package app.widget.view;

import app.widget.dynamic.core.util.DimenConverter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewContainer<E extends ViewGroup> extends EffectTarget {
    /**
     * Holds every non-null child that was added, including any whose view was null and so never
     * reached the ViewGroup.
     */
    protected List<EffectTarget<View>> children = new ArrayList<>();

    public ViewContainer(Context context) {
        this(context, null);
    }

    public List<EffectTarget<View>> getChildren() {
        return children;
    }

    /**
     * The child is recorded before its view is attached. The container's view must be a ViewGroup,
     * or the cast fails.
     */
    public void addChild(EffectTarget child) {
        if (child == null) return;
        children.add(child);
        View view = child.getView();
        if (view != null) {
            ((ViewGroup) this.view).addView(view);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    public ViewContainer(Context context, ViewContainer parent) {
        super(context, parent);
    }

    /**
     * 从当前控件开始按id查找，当前控件不匹配时依次在子控件中查找，返回找到的第一个匹配项。
     *
     * @param id 控件id
     * @return 找到的控件，如果不存在则返回 null
     */
    @Override
    public EffectTarget findById(String id) {
        // An empty id never matches the container itself. Because each child searches its own
        // subtree before the next child is tried, a match deep under an earlier child wins over a
        // later sibling.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        for (EffectTarget<View> eView : children) {
            if (eView != null) {
                EffectTarget<View> effectTarget = eView.findById(id);
                if (effectTarget != null) {
                    return effectTarget;
                }
            }
        }
        return null;
    }

    /**
     * Same as addChild, but the view is attached with the given layout params.
     */
    public void addChild(EffectTarget child, ViewGroup.LayoutParams attr) {
        if (child == null) return;
        children.add(child);
        View view = child.getView();
        if (view != null) {
            ((ViewGroup) this.view).addView(view, attr);
        }
    }

    @Override
    public EffectTarget findByName(String name) {
        // Mirrors findById, matching on name instead of id.
        if (!TextUtils.isEmpty(name) && TextUtils.equals(name, this.name)) {
            return this;
        }
        for (EffectTarget<View> eView : children) {
            if (eView != null) {
                EffectTarget<View> effectTarget = eView.findByName(name);
                if (effectTarget != null) {
                    return effectTarget;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new, empty spec on every call.
     */
    public LayoutSpec createLayoutSpec() {
        return new LayoutSpec();
    }

    public static class LayoutSpec {
        protected ViewGroup.LayoutParams params;
        /**
         * Starts as WRAP_CONTENT, so an unset size wraps its content. The float holds either a
         * sentinel or a parsed dimension.
         */
        protected float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float paddingLeft, paddingRight, paddingTop, paddingBottom, padding;
        protected float margin;
        protected float marginLeft;
        protected float marginRight;
        protected float marginTop;
        protected float marginBottom;
        /**
         * Each flag records that a side was given explicitly, so toLayoutParams prefers that value
         * over the shorthand, whichever attribute arrived first.
         */
        protected boolean paddingLeftSet, paddingRightSet, paddingTopSet, paddingBottomSet;
        protected boolean marginLeftSet, marginRightSet, marginTopSet, marginBottomSet;

        /**
         * Empty or unknown attribute names are ignored. A later value for the same name replaces
         * the earlier one.
         */
        public void applyAttribute(Context context, String attr, String value) {
            if (TextUtils.isEmpty(attr)) return;
            switch (attr) {
                case "width":
                    if (TextUtils.equals(value, "match_parent")) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        // Any value other than the two keywords is parsed by
                        // DimenConverter.parseDimen.
                        width = DimenConverter.parseDimen(context, value);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(value, "match_parent")) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = DimenConverter.parseDimen(context, value);
                    }
                    break;

                case "margin":
                    // The shorthand sets no flag, so it fills only the sides that were never set
                    // on their own.
                    margin = DimenConverter.parseDimen(context, value);
                    break;
                case "marginLeft":
                    marginLeft = DimenConverter.parseDimen(context, value);
                    marginLeftSet = true;
                    break;
                case "marginRight":
                    marginRight = DimenConverter.parseDimen(context, value);
                    marginRightSet = true;
                    break;
                case "marginTop":
                    marginTop = DimenConverter.parseDimen(context, value);
                    marginTopSet = true;
                    break;
                case "marginBottom":
                    marginBottom = DimenConverter.parseDimen(context, value);
                    marginBottomSet = true;
                    break;

                case "padding":
                    padding = DimenConverter.parseDimen(context, value);
                    break;
                case "paddingLeft":
                    paddingLeft = DimenConverter.parseDimen(context, value);
                    paddingLeftSet = true;
                    break;
                case "paddingRight":
                    paddingRight = DimenConverter.parseDimen(context, value);
                    paddingRightSet = true;
                    break;
                case "paddingTop":
                    paddingTop = DimenConverter.parseDimen(context, value);
                    paddingTopSet = true;
                    break;
                case "paddingBottom":
                    paddingBottom = DimenConverter.parseDimen(context, value);
                    paddingBottomSet = true;
                    break;
            }
        }

        @Override
        public String toString() {
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // Sizes and margins are truncated to int, so 10.7 becomes 10, while the sentinels -1
            // and -2 pass through unchanged.
            ViewGroup.MarginLayoutParams attrParams = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            // Per-side values win. With margin 8 and marginLeft 0, leftMargin is 0 because
            // marginLeft set its flag, and the other three sides get 8.
            if (marginLeftSet) {
                attrParams.leftMargin = (int) marginLeft;
            } else {
                attrParams.leftMargin = (int) margin;
            }
            if (marginRightSet) {
                attrParams.rightMargin = (int) marginRight;
            } else {
                attrParams.rightMargin = (int) margin;
            }
            if (marginTopSet) {
                attrParams.topMargin = (int) marginTop;
            } else {
                attrParams.topMargin = (int) margin;
            }
            if (marginBottomSet) {
                attrParams.bottomMargin = (int) marginBottom;
            } else {
                attrParams.bottomMargin = (int) margin;
            }
            return attrParams;
        }
    }
}
