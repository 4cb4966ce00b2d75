/*
 * Settings contract for a web view, with one setter per option: plugin state, image loading and
 * blocking, app cache, text zoom, zoom controls, layout algorithm, database and DOM storage, file
 * access, JavaScript and wide viewport. No getters are declared, so a caller that needs a value it
 * set must keep its own copy.
 */
package com.tencent.smtt.export.external.webview;

/*
 * WebSettings is used for web view setting
 */
public interface WebSettings
{

    // CHECKSTYLE IGNORE FOR 1 LINE
    public enum PluginState
    {
        ON, ON_DEMAND, OFF
    }

    // CHECKSTYLE IGNORE FOR 1 LINE
    public enum LayoutAlgorithm
    {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    void setPluginState(PluginState state);

    void setLoadsImagesAutomatically(boolean flag);

    void setAppCacheEnabled(boolean flag);

    void setAppCacheMaxSize(long appCacheMaxSize);

    void setTextZoom(int textZoom);

    void setBlockNetworkImage(boolean block);

    void setBuiltInZoomControls(boolean enabled);

    void setLayoutAlgorithm(LayoutAlgorithm l);

    void setDatabaseEnabled(boolean flag);

    void setAllowFileAccess(boolean allow);

    void setDomStorageEnabled(boolean flag);

    void setJavaScriptEnabled(boolean flag);

    void setSupportZoom(boolean support);

    void setUseWideViewPort(boolean use);

}
