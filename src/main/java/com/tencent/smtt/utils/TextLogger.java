/*
 * Buffers timestamped log lines tagged with process and thread ids and passes them to
 * LogFileWriter, which appends them encrypted to tbslog.txt in a resolved log directory. log adds
 * to the buffer and flushes at once when running off the main thread or when forceFlush is set.
 * flush resolves the file once and then writes the buffer. The file, key and header are static, so
 * every instance in a process shares one file and one key.
 */
package com.tencent.smtt.utils;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TextLogger {

	private SimpleDateFormat dateFormat = null;
	private Context appContext = null;

	// 待写入文件的日志缓冲
	private StringBuffer buffer = new StringBuffer();

	// 为true时主线程也立即写入文件
	private boolean forceFlush = false;

	public TextLogger(Context context) {

		try {
			this.appContext = context.getApplicationContext();
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS", Locale.US);
		} catch (Exception ignored) {
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS");
		}
	}

	static File logFile;
	static String logKey;
	static byte[] header;

	private void resolveLogFile() {
		try {
			if (logFile == null) {
				// When no directory is found, logFile stays null, so flush skips writing and the
				// lookup is retried on the next flush.
				String logDir = LogDirResolver.getDirPath(appContext, 6);
				if (logDir == null) {
					logFile = null;
					return;
				}

				logFile = new File(logDir, "tbslog.txt");
				// The key is the current millisecond time as a string. The header, written before
				// every record, carries this key encrypted under the file name.
				logKey = LogFileWriter.timestamp();
				header = LogFileWriter.encryptFramed(logFile.getName(), logKey);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public void logInfo(String tag, String msg) {
	}

	public void logDebug(String tag, String msg) {
	}

	public void logWarn(String tag, String msg) {
	}

	private class AppendTask implements Runnable {

		String text = null;

		AppendTask(String text) {
			this.text = text;
		}

		@Override
		public void run() {
			// This runs on the view's thread because it is queued through post, so the TextView is
			// only touched there.
			if (view != null) {
				view.append(text + "\n");
			}
		}
	}

	TextView view;

	public void appendToView(String text) {
		if (view != null) {
			this.view.post(new AppendTask(text));
		}
	}

	public synchronized void flush() {
		try {
			resolveLogFile();
			if (logFile != null) {
				String text = buffer.toString();
				LogFileWriter.write(logFile, logKey, header, text, true);
				// Deleting only the length that was read keeps any text other threads appended
				// after toString, so it is written on the next flush.
				buffer.delete(0, text.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void log(String text) {
		try {
			this.buffer.append(System.currentTimeMillis())
				.append(" pid=")
				.append(Process.myPid())
				.append(" tid=")
				.append(Process.myTid())
				.append(text)
				.append("\n");

			// 非主线程或开启强制刷新时写入文件
			boolean onWorkerThread = Thread.currentThread() != Looper.getMainLooper().getThread();
			if (onWorkerThread || forceFlush) {
				flush();
			}

			// 清理
			if (this.buffer.length() > 524288) {
				// Above 524288 characters the whole buffer is dropped to bound memory, including
				// main-thread lines that were never flushed.
				this.buffer.delete(0, this.buffer.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
