// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): the text
// component, a TextView showing its "text" attribute.
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.component.UGenComponent;

public class IL1Iii extends UGenComponent {
    protected String ad;

    public IL1Iii(Context context) {
        super(context);
    }

    @Override
    public View u() {
        return new TextView(a_4);
    }

    @Override
    public void ad(String name, String value) {
        super.ad(name, value);
        if ("text".equals(name)) {
            ad = value;
        }
    }

    @Override
    public void ip() {
        super.ip();
        ((TextView) m_3).setText(ad);
    }

    /** Shows this text. */
    public void f(String text) {
        ad = text;
        ((TextView) m_3).setText(text);
    }
}
