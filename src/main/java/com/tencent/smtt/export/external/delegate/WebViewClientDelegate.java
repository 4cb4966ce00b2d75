/*
 * Abstract delegate that stores the given WebViewClient in the protected delegate field while it
 * is being constructed.
 */
package com.tencent.smtt.export.external.delegate;

import com.tencent.smtt.export.external.webview.WebViewClient;

public abstract class WebViewClientDelegate extends ClientDelegate
{
    public WebViewClientDelegate(WebViewClient client)
    {
        delegate = client;
    }
}
