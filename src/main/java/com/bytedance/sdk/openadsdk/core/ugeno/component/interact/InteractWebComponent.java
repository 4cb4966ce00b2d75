/*
 * Web-view component that loads a page URL chosen from its src attribute. setAttribute keeps src
 * only when it is non-empty and starts with http, and otherwise uses a built-in default page.
 * createView makes the InteractWebView, and applyAttributes then hands it the UGen context and its
 * extras, sets up its settings and client, and loads the URL. applyAttributes must follow
 * createView, since it casts view to InteractWebView.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.adsdk.ugeno.component.UGenComponent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public class InteractWebComponent extends UGenComponent {
    private String url;
    private Map<String, Object> extraMap;

    public InteractWebComponent(Context context) {
        super(context);
    }

    /**
     * If src was never set, url is still empty here, so the default page is loaded.
     */
    public void loadDefaultUrl() {
        if (TextUtils.isEmpty(this.url)) {
            this.url = "https://cdn.example/playable-component/index.html";
        }
        ((InteractWebView) this.view).loadInteractUrl(this.url);
    }

    public InteractWebView createWebView() {
        // Casts elsewhere in this class rely on view being the InteractWebView created here through
        // createView().
        this.view = new InteractWebView(this.context);
        return (InteractWebView) this.view;
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        this.extraMap = this.ugenContext.getExtras();
        ((InteractWebView) this.view).setUGenExtraMap(this.extraMap);
        ((InteractWebView) this.view).setUGenContext(this.ugenContext);
        ((InteractWebView) this.view).initSettings();
        ((InteractWebView) this.view).initClient();
        loadDefaultUrl();
    }

    @Override
    public View createView() {
        return createWebView();
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // The hash test only narrows the match, and equals decides it.
        if (name.hashCode() == 114148 && name.equals("src")) {
            if (TextUtils.isEmpty(value) || !value.startsWith("http")) {
                this.url = "https://cdn.example/playable-component/index.html";
            } else {
                this.url = value;
            }
        }
    }
}
