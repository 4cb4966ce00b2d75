package com.viterbi.common.util;

import android.content.Context;

import com.viterbi.common.utils.GalleryUtils;

/**
 * Adds a saved picture or video to the gallery (GalleryUtils under the name some screens use).
 */
public class ImageSaveHelper {
    public static void saveToGallery(Context context, String path) {
        GalleryUtils.notifyImageSaved(context, path);
    }
}
