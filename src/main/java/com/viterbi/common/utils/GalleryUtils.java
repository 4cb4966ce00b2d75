package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved file show in the gallery: the media scanner adds it, its type read from its name.
 */
public class GalleryUtils {
    public static void notifyImageSaved(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void notifyVideoSaved(Context context, String path) {
        notifyImageSaved(context, path);
    }
}
