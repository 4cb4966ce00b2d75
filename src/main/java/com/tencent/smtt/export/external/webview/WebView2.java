/*
 * Core web view contract that callers drive through loading, navigation, scrolling, settings and
 * teardown calls. Behaviour is plugged in through setWebViewClient, setWebChromeClient and
 * setFindListener. Settings are reached through getSettings and session state through
 * getSessionHandler. HitTestData is a small value holder, and FindListener receives find-on-page
 * counts.
 */
package com.tencent.smtt.export.external.webview;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.view.View;
import com.tencent.smtt.export.external.session.SessionHandler;

/*
 * Core web view interface.
 */
@SuppressWarnings("deprecation")
public interface WebView2
{
    /**
     * Empty marker type whose only use here is as the argument to setDeprecatedMarker.
     */
    @Deprecated
    public interface DeprecatedMarker
    {

    }

    /**
     * Result data of a hit test.
     */
    public class HitTestData
    {
        private boolean            valid;

        private int                type;

        public HitTestData()
        {
            // A new instance starts out not valid with type 0, so getType returns 0 until type is
            // changed.
            this.valid = false;
            this.type = 0;
        }

        /**
         * Get the type of the hit test result.
         */
        public int getType()
        {
            return this.type;
        }

    };

    public interface FindListener
    {
        /**
         * Notify the host application of find-on-page results.
         */
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    };

    void loadUrl(String url);

    void setWebViewClient(WebViewClient client);

    void setFindListener(FindListener listener);

    /**
     * Takes any Callback, so any DelegateHolder subclass can be passed here as well as other
     * Callback implementations.
     */
    void setWebChromeClient(Callback client);

    /**
     * Gives access to this view's session state, marker, backend and Bundle.
     */
    SessionHandler getSessionHandler();

    void destroy();

    void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void setScrollBarMode(int mode);

    int getProgress();

    void setNetworkAvailable(boolean networkUp);

    String getTitle();

    String getOriginalUrl();

    void setNavigationHistory(NavigationHistory navigationHistory);

    HitTestData getConsoleMessages();

    Bitmap getFavicon();

    String getUrl();

    @Deprecated
    void setSaveFormData(boolean saveFormData);

    View getView();

    boolean canGoBack();

    void pauseTimers();

    void setInitialScale(int scale);

    void setUserAgentString(String userAgentString);

    void reload();

    WebSettings getSettings();

    int getContentHeight();

    SslCertificate getCertificate();

    void setCertificate(SslCertificate certificate);

    @Deprecated
    float getScale();

    void setHorizontalScrollbarEnabled(boolean flag);

    @Deprecated
    View getZoomControls();

    int getContentScrollY();

    int getContentWidth();

    void setDeprecatedMarker(DeprecatedMarker marker);

    void setKeepScreenOn(boolean keepScreenOn);

}
