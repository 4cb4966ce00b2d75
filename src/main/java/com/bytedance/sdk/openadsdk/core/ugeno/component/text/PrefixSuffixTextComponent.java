package com.bytedance.sdk.openadsdk.core.ugeno.component.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.widget.text.IL1Iii;

public class PrefixSuffixTextComponent extends IL1Iii {
    private String prefix;
    private String suffix;

    public PrefixSuffixTextComponent(Context context) {
        super(context);
    }

    @Override
    public void ad(String name, String value) {
        super.ad(name, value);
        // 65535 marks "no match". A name other than "before" or "after" leaves prefix and suffix
        // untouched.
        char index = 65535;
        switch(name.hashCode()) {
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
    public void f(String text) {
        // The literal string "null" counts as empty, so the label never shows the word "null".
        if (TextUtils.isEmpty(text) || TextUtils.equals(text, "null")) {
            text = "";
        }
        if (TextUtils.isEmpty(this.suffix) || TextUtils.equals(this.suffix, "null")) {
            this.suffix = "";
        }
        if (TextUtils.isEmpty(this.prefix) || TextUtils.equals(this.prefix, "null")) {
            this.prefix = "";
        }
        // For example, prefix "(", text "3" and suffix ")" give "(3)".
        String content = this.prefix + text + this.suffix;
        // ad is kept equal to the shown text.
        this.ad = content;
        ((TextView) this.m_3).setText(content);
        ((TextView) this.m_3).requestLayout();
    }

    @Override
    public void ip() {
        super.ip();
        if (TextUtils.isEmpty(this.suffix) || TextUtils.equals(this.suffix, "null")) {
            this.suffix = "";
        }
        if (TextUtils.isEmpty(this.prefix) || TextUtils.equals(this.prefix, "null")) {
            this.prefix = "";
        }
        // Two full-width spaces hold the place of the text until f() sets it
        this.ad = this.prefix + "　　" + this.suffix;
        ((TextView) this.m_3).setText(this.ad);
        ((TextView) this.m_3).setGravity(Gravity.CENTER);
        ((TextView) this.m_3).requestLayout();
    }
}
