package com.pribevia.mediaprojectionlibrary.callback;

import java.io.File;

/**
 * Listener with no-op defaults; subclasses override what they need.
 */
public abstract class RecordingListener {

    public void onStart(){

    }

    public void onStop(){

    }

    /**
     * progress is passed through unchanged. Its unit is set by whoever calls it.
     */
    public void onProgress(long progress){

    }

    public void onSaved(File file){

    }
}
