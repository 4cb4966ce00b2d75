/*
 * Abstract SessionState base whose subclasses set and use a SessionState delegate.
 */
package com.tencent.smtt.export.external.session.base;

import com.tencent.smtt.export.external.session.SessionState;

public abstract class DelegatingSession implements SessionState
{
    protected SessionState delegate;
}
