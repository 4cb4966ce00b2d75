package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.widget.text.TextComponent;

public class SkipComponent extends TextComponent {
    public SkipComponent(Context context) {
        super(context);
    }

    @Override
    public void applyAttributes() {
        // The fallback check runs after super.applyAttributes(), so it sees whatever text the base
        // class left in text.
        super.applyAttributes();
        // Fall back to the default label when no text was configured
        if (TextUtils.isEmpty(this.text)) {
            ((TextView) this.view).setText("跳过");
        }
    }
}
