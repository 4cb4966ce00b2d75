/*
 * RC4-encrypts log text and appends it to one shared, static file stream. write encrypts each
 * message under the caller's key and writes a header, the ciphertext and two newline bytes.
 * encryptFramed builds such a header by encrypting a value under the file name and prefixing its
 * three-digit decimal length. The stream stays open across calls and is reopened only when the
 * target file changes or grows past 2 MiB, in which case the file is first recreated empty.
 * Encryption failures return null instead of throwing.
 */
package com.tencent.smtt.utils;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LogFileWriter {

	// android output file, and the file it is open on
	private static OutputStream outputStream = null;
	/**
	 * Records which file outputStream is open on, so a call for a different file closes it and
	 * opens a new stream.
	 */
	private static File streamFile = null;

	public static byte[] encryptRc4(String key, String value) {
		try {
			byte[] inputBytes = value.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

			// A fresh cipher is built on every call, so each value is encrypted from the start of
			// the key stream. update alone is enough because RC4 is a stream cipher with no final
			// block.
			return cipher.update(inputBytes);
		} catch (Throwable e) {
			Log.e("LOG_FILE", "encrypt exception:" + e.getMessage());
		}

		return null;
	}

	public static byte[] encryptFramed(String filename, String value) {
		try {
			byte[] encrypted = encryptBytes(filename, value);
			// For example, 5 ciphertext bytes give "005", which is stored as three ASCII digits
			// ahead of the ciphertext. A null from encryptBytes throws here, and the method then
			// returns null.
			String lenStr = String.format("%03d", encrypted.length);

			byte[] result = new byte[encrypted.length + 3];
			result[0] = (byte) lenStr.charAt(0);
			result[1] = (byte) lenStr.charAt(1);
			result[2] = (byte) lenStr.charAt(2);
			System.arraycopy(encrypted, 0, result, 3, encrypted.length);

			return result;
		} catch (Exception ignored) {
		}

		return null;
	}

	public static String timestamp() {
		return String.valueOf(System.currentTimeMillis());
	}

	public static synchronized void write(File file, String key, byte[] header, String message, boolean append) {
		byte[] data = encryptRc4(key, message);
		if (data != null) {
			// Clearing message selects the encrypted branch below. If encryption failed, the plain
			// text is written instead, with no header and no trailing newlines.
			message = null;
		}

		try {
			file.getParentFile().mkdirs();

			// 2097152 bytes is 2 MiB.
			boolean full = file.isFile() && file.exists() && file.length() > 2097152;
			if (full || !file.equals(streamFile)) {
				// close the stream on the old file before the file is replaced or another file is written
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Throwable ignoredClose) {
					}
					outputStream = null;
				}
				if (full) {
					file.delete();
					file.createNewFile();
				}
			}

			if (outputStream == null) {
				FileOutputStream fileOutputStream = new FileOutputStream(file, append);
				outputStream = new BufferedOutputStream(fileOutputStream);
				streamFile = file;
			}

			if (message != null) {
				outputStream.write(message.getBytes());
			} else {
				outputStream.write(header);
				outputStream.write(data);
				outputStream.write(new byte[] {10, 10});
			}
		} catch (Throwable ignored) {
		} finally {
			if (outputStream != null) {
				try {
					// Flushing after every call pushes buffered bytes to disk even though the
					// stream itself is kept open.
					outputStream.flush();
				} catch (Throwable ignored2) {
				}
			}
		}
	}

	public static byte[] encryptBytes(String key, String value) {
		try {
			byte[] inputBytes = value.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

			return cipher.update(inputBytes);
		} catch (Throwable e) {
			Log.e("LOG_FILE", "encrypt exception:" + e.getMessage());
		}

		return null;
	}
}
