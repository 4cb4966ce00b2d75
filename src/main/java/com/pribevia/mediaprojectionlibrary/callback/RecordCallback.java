package com.pribevia.mediaprojectionlibrary.callback;

import android.graphics.Bitmap;

/**
 * Callback with no-op defaults; subclasses override what they need.
 */
public abstract class RecordCallback {

    public void onStarted() {
    }

    /**
     * The default ignores bmp. Overrides decide how to handle a null bitmap.
     */
    public void onFrame(Bitmap bmp) {
    }
}
