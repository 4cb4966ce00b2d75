/*
 * Hosts children in a LinearLayout, vertical by default, and gives each child LinearLayout params
 * built from its layout spec.
 */
package app.widget.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The "LinearLayout" component: children in a column, or in a row when orientation is horizontal.
 */
public class LinearContainer extends ViewContainer<LinearLayout> {

    public LinearContainer(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        // Set at creation, so a template without an orientation attribute stacks its children in a
        // column.
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // Any value other than horizontal, including a misspelling, makes the layout vertical.
        if ("orientation".equals(key)) {
            ((LinearLayout) view).setOrientation("horizontal".equals(value)
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }

    @Override
    public LayoutSpec createLayoutSpec() {
        return new LayoutSpec() {
            @Override
            public ViewGroup.LayoutParams toLayoutParams() {
                // Copying from MarginLayoutParams keeps the margins, while weight starts at 0.
                return new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.toLayoutParams());
            }
        };
    }
}
