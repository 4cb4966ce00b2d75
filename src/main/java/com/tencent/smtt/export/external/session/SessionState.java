package com.tencent.smtt.export.external.session;

/**
 * State of a session.
 */
public interface SessionState
{
}
