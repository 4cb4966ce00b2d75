package com.tencent.smtt.export.external.webview;

/*
 * Navigation history of a web view
 */
public interface NavigationHistory
{
}
