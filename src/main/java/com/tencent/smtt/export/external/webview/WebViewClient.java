package com.tencent.smtt.export.external.webview;

/*
 * Client of a web view
 */
public interface WebViewClient extends Callback
{
}
