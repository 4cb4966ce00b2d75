/*
 * Text component that wraps its text between a prefix and a suffix taken from the before and after
 * attributes. applyAttributes shows the prefix and suffix around two full-width spaces as a
 * centred placeholder, and a later setText replaces that with prefix, text and suffix. Empty
 * values and the literal string "null" are treated as empty for all three parts.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.widget.text.TextComponent;

public class PrefixSuffixTextComponent extends TextComponent {
    private String prefix;
    private String suffix;

    public PrefixSuffixTextComponent(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // 65535 marks an attribute that is neither before nor after, since only indexes 0 and 1
        // are acted on.
        char index = 65535;
        switch(name.hashCode()) {
            // The hash values only pick a branch, and equals confirms the name, so a colliding
            // name falls through with no match.
            case -1392885889:
                if (name.equals("before")) {
                    index = 0;
                    break;
                }
                break;
            case 92734940:
                if (name.equals("after")) {
                    index = 1;
                    break;
                }
                break;
        }
        if (index == 0) {
            this.prefix = value;
        } else if (index == 1) {
            this.suffix = value;
        }
    }

    @Override
    public void setText(String text) {
        // Example: prefix "$", text "9" and an empty suffix give "$9", while text "null" gives
        // just "$".
        if (TextUtils.isEmpty(text) || TextUtils.equals(text, "null")) {
            text = "";
        }
        // Normalising the fields here also covers setText being called before applyAttributes.
        if (TextUtils.isEmpty(this.suffix) || TextUtils.equals(this.suffix, "null")) {
            this.suffix = "";
        }
        if (TextUtils.isEmpty(this.prefix) || TextUtils.equals(this.prefix, "null")) {
            this.prefix = "";
        }
        String content = this.prefix + text + this.suffix;
        // text is kept equal to the shown text.
        this.text = content;
        ((TextView) this.view).setText(content);
        ((TextView) this.view).requestLayout();
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        // Attribute values arrive through setAttribute, so they are normalised here before the
        // placeholder is built.
        if (TextUtils.isEmpty(this.suffix) || TextUtils.equals(this.suffix, "null")) {
            this.suffix = "";
        }
        if (TextUtils.isEmpty(this.prefix) || TextUtils.equals(this.prefix, "null")) {
            this.prefix = "";
        }
        // Two full-width spaces hold the place of the text until setText() sets it
        this.text = this.prefix + "　　" + this.suffix;
        ((TextView) this.view).setText(this.text);
        ((TextView) this.view).setGravity(Gravity.CENTER);
        ((TextView) this.view).requestLayout();
    }
}
