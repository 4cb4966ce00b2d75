/*
 * Abstract base that passes the callback given to its constructor to setDelegate, which stores it
 * as the delegate.
 */
package com.tencent.smtt.export.external.delegate;

import com.tencent.smtt.export.external.webview.Callback;

public abstract class DelegateBase extends DelegateHolder
{
    public DelegateBase(Callback callback)
    {
        setDelegate(callback);
    }
}
