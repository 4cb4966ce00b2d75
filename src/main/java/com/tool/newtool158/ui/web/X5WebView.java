/*
 * A WebView subclass meant for layout XML. Its two-argument constructor routes every link back
 * into the same view. It also turns on JavaScript, DOM storage, zoom, file access, geolocation,
 * multiple windows and the app cache, while the cache mode is set to skip the cache.
 */
package com.tool.newtool158.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {

    /**
     * Returning true after loadUrl keeps each clicked link inside this view instead of letting the
     * system choose an app.
     */
    private WebViewClient urlOverrideClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        setWebViewClient(urlOverrideClient);

        initWebSettings();

        this.getView().setClickable(true);

    }


    private void initWebSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);

        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // LOAD_NO_CACHE makes each load go to the network, even though the app cache above is
        // enabled with no size limit.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * This constructor applies neither the link client nor the settings; only the XML constructor
     * does.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

}
