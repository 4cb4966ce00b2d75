// Stand-in for the ad SDK (an ad service, not rebuilt): the web view of an interactive component: a WebView with JavaScript on that
// loads the component's URL.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.adsdk.ugeno.UGenContext;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class InteractWebView extends WebView {
    private Map<String, Object> extraMap;
    private UGenContext ugenContext;

    public InteractWebView(Context context) {
        super(context);
    }

    public void loadInteractUrl(String url) {
        loadUrl(url);
    }

    public void setUGenExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    public void setUGenContext(UGenContext ugenContext) {
        this.ugenContext = ugenContext;
    }

    public void initSettings() {
        getSettings().setJavaScriptEnabled(true);
    }

    public void initClient() {
        setWebViewClient(new WebViewClient());
    }
}
