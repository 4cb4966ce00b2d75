/*
 * Contract for a session object that exposes its Bundle, state, active flag, marker and backend.
 * restoreState rebuilds from a Bundle tagged with a version string.
 */
package com.tencent.smtt.export.external.session;

import android.os.Bundle;

public interface SessionHandler
{
    Bundle getBundle();
    void setState(SessionState state);
    SessionState getState();
    Object restoreState(String version, Bundle bundle);
    boolean isActive();
    Marker getMarker();
    void setMarker(Marker marker);
    SessionBackend getBackend();
}
