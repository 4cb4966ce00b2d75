/*
 * Measures and empties the app's internal and external cache folders; clearing walks each folder
 * depth first and deletes its contents, while the two cache folders themselves stay.
 */
package com.tool.newtool158.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: its size, and clearing it (internal and external cache folders).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        return VTBStringUtils.getFileSize(FileUtils.getFileOrFolderSize(context.getCacheDir())
                + FileUtils.getFileOrFolderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder, such as a missing external cache, or a plain file, whose listFiles gives
        // null, ends the recursion here.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The child is emptied first because File.delete fails on a folder that still has
            // contents.
            deleteContents(child);
            child.delete();
        }
    }
}
