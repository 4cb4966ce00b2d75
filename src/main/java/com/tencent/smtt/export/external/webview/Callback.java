package com.tencent.smtt.export.external.webview;

/*
 * Generic Callback for web view
 */
public interface Callback
{
    /**
     * Empty nested marker; implementing it adds no methods to write.
     */
    public interface Handle
    {

    }

}
