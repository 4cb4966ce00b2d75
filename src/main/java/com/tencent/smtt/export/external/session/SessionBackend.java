package com.tencent.smtt.export.external.session;

/**
 * Backend of a session.
 */
public interface SessionBackend
{
}
