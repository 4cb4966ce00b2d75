package com.tool.newtool158.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.viterbi.common.utils.GalleryUtils;

/**
 * Saving pictures and telling the gallery about them.
 */
public class BitmapUtils {

    /** Writes bitmap as a PNG to path, making its folder; false when it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    public static void ablumUpdate(Context context, String path) {
        GalleryUtils.notifyImageSaved(context, path);
    }
}
