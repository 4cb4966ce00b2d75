package com.tool.newtool158.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.pribevia.mediaprojectionlibrary.ui.mime.screenRecording.ScreenRecordingActivity;

import java.io.File;
import java.util.Map;

/**
 * Texts, sizes and paths the screens share.
 */
public class VTBStringUtils {

    /** What each storage or audio permission is for, shown when the app asks for it. */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        return ScreenRecordingActivity.getPersmissionsPrompt(context);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }

    /** A byte count as text, such as 512B, 1.50KB or 12.00MB. */
    public static String getFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    /** A folder under the shared storage root, e.g. Pictures/Screenshots. */
    public static String getBaseFilePath(String name) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + name;
    }
}
