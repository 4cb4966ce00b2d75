/*
 * Abstract session that wraps the given SessionState by storing it in the inherited delegate
 * field.
 */
package com.tencent.smtt.export.external.session.base;

import com.tencent.smtt.export.external.session.SessionState;

public abstract class WrappingSession extends DelegatingSession
{
    public WrappingSession(SessionState state)
    {
        super.delegate = state;
    }

}
