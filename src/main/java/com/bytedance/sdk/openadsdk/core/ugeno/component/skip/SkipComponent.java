package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.widget.text.IL1Iii;

public class SkipComponent extends IL1Iii {
    public SkipComponent(Context context) {
        super(context);
    }

    @Override
    public void ip() {
        // The fallback check runs after super.ip(), so it sees whatever text the base class left
        // in ad.
        super.ip();
        // Fall back to the default label when no text was configured
        if (TextUtils.isEmpty(this.ad)) {
            ((TextView) this.m_3).setText("跳过");
        }
    }
}
