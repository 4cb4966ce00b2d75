// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the text
// component, a TextView showing its "text" attribute.
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.component.UGenComponent;

public class TextComponent extends UGenComponent {
    protected String text;

    public TextComponent(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return new TextView(context);
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if ("text".equals(name)) {
            text = value;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        ((TextView) view).setText(text);
    }

    /** Shows this text. */
    public void setText(String text) {
        this.text = text;
        ((TextView) view).setText(text);
    }
}
