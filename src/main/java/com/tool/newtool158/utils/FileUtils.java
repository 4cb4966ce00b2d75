/*
 * Builds and measures files for the app's transfer, encrypt, compress and custom folders. Transfer
 * text files go under a save directory from ImageSaveHelper. Each base-folder getter joins the
 * root path that PathUtils picks, the package name and a fixed folder name, and only the compress
 * getter creates its folder. Sizes are summed by a depth-first walk.
 */
package com.tool.newtool158.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.viterbi.common.utils.ImageSaveHelper;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileEncryptUtils";


    /**
     * Writes datas to <time>.txt in the transfer directory, replacing any file of that name, and
     * returns its absolute path. It returns null if the write throws, while a false result from
     * the write is only logged.
     */
    public static String createContactsTransferFile(Context context, String time, String datas) {
        File saveDir = new File(ImageSaveHelper.getSaveDir(context, "file_transfer"));
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        File mFile = new File(saveDir.getAbsolutePath() + File.separatorChar + time + ".txt");
        if (mFile.exists()) {
            mFile.delete();
        }
        try {
            Log.d(TAG, "createTransferFile: " + FileIOUtils.writeFileFromString(mFile.getAbsolutePath(), datas, false) + " , " + mFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mFile.getAbsolutePath();
    }


    /**
     * Returns the byte length of a file or the recursive sum for a folder, and counts a null,
     * missing or unlistable entry as 0. For example, a folder holding a 100-byte file and a
     * subfolder with a 50-byte file gives 100 + 50 = 150.
     */
    public static long getFileOrFolderSize(File file) {
        if (file == null) return 0L;
        try {
            if (!file.exists()) return 0L;
            if (file.isFile()) return file.length();
            else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) return 0L;
                long mSize = 0L;
                for (File f : files) {
                    mSize += getFileOrFolderSize(f);
                }
                return mSize;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String getFileTransferBaseFolder() {
        return PathUtils.getRootPathExternalFirst() + File.separatorChar + Utils.getApp().getPackageName() + File.separatorChar + "file_transfer";
    }

    public static String getEncryptBaseFolder() {
        return PathUtils.getRootPathExternalFirst() + File.separatorChar + Utils.getApp().getPackageName() + File.separatorChar + "encrypt";
    }

    public static String getCompressBaseFolder() {
        String path = PathUtils.getRootPathExternalFirst() + File.separatorChar + Utils.getApp().getPackageName() + File.separatorChar + "compress";
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        return path;
    }

    public static String getDecodeBaseFolder() {
        return PathUtils.getRootPathExternalFirst() + File.separatorChar + Utils.getApp().getPackageName() + File.separatorChar + "custom";
    }


    public static String getSavePath(Context context) {
        return ImageSaveHelper.getSaveDir(context, "dearxy");
    }
}
