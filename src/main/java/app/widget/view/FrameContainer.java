/*
 * Hosts children in a FrameLayout and turns each child's layout spec into FrameLayout params.
 */
package app.widget.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The "FrameLayout" component: children stacked at their margins.
 */
public class FrameContainer extends ViewContainer<FrameLayout> {

    public FrameContainer(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return new FrameLayout(context);
    }

    @Override
    public LayoutSpec createLayoutSpec() {
        return new LayoutSpec() {
            @Override
            public ViewGroup.LayoutParams toLayoutParams() {
                // The cast requires the base toLayoutParams to return margin params; copying from
                // them keeps the margins.
                return new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.toLayoutParams());
            }
        };
    }
}
