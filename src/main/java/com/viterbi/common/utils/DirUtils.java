package com.viterbi.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes to, made when missing; each method returns the folder's path.
 */
public class DirUtils {
    /** A folder under the shared Download folder, where exported files stay after uninstall. */
    public static String getPublicDirPath(Context context, String name) {
        return makeDir(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name));
    }

    /** A folder in the app's cache, on external storage when asked for and present. */
    public static String getCacheDirPath(Context context, String name, boolean external) {
        File cache = external && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return makeDir(new File(cache, name));
    }

    static String makeDir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
