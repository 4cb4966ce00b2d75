package com.tencent.smtt.utils;

import android.content.Context;

import java.io.File;

public class LogDirResolver {

	// app-private log folder for the given kind of log: <files>/logs/<kind>; null when it can't be made
	public static String getDirPath(Context context, int kind) {
		File dir = new File(context.getFilesDir(), "logs" + File.separator + kind);
		return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
	}
}
