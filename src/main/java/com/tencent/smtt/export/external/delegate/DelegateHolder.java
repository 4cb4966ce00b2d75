/*
 * Holds a replaceable Callback delegate in a protected field that subclasses read directly. It is
 * null until setDelegate is called, and it is itself a Callback.
 */
package com.tencent.smtt.export.external.delegate;

import com.tencent.smtt.export.external.webview.Callback;

/*
 * DelegateHolder holds the delegate callback
 */
public class DelegateHolder implements Callback
{

    protected Callback delegate;

    public DelegateHolder()
    {
    }

    public void setDelegate(Callback deleage)
    {
        this.delegate = deleage;
    }

}
