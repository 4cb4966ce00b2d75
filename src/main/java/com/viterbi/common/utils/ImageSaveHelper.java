package com.viterbi.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where saved pictures and files go: a folder under the shared Pictures folder.
 */
public class ImageSaveHelper {
    public static String getSaveDir(Context context, String name) {
        return DirUtils.makeDir(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name));
    }
}
