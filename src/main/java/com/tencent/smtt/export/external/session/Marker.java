package com.tencent.smtt.export.external.session;

/**
 * Marker attached to a SessionHandler.
 */

public interface Marker
{
}
