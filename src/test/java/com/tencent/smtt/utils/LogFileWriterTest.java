/*
 * Checks how encrypted log records are laid out on disk: each record is the framed header, then
 * the message encrypted with the key, then two newline bytes, appended to the end of the file. The
 * first test appends twice to one file and once to a file whose parent directory does not exist
 * yet. The second checks the size limit: a file one byte past 2097152 bytes is replaced by a
 * single new record, while a file of exactly that size is still appended to.
 */
package com.tencent.smtt.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileWriterTest {
    private static final String KEY = "1700000000000";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds the bytes one write must add: the header, encryptRc4 of the message under KEY, then
     * two line-feed bytes (10, 10).
     */
    private static byte[] record(byte[] header, String message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        out.write(LogFileWriter.encryptRc4(KEY, message));
        out.write(new byte[] {10, 10});
        return out.toByteArray();
    }

    @Test
    public void recordsAreAppendedEncryptedBehindTheFramedHeader() throws Exception {
        byte[] header = LogFileWriter.encryptFramed("tbslog.txt", KEY);
        // The framed header is 16 bytes, and its first three are the ASCII digits 013.
        assertEquals(16, header.length);
        assertEquals("013", new String(header, 0, 3, "US-ASCII"));

        File first = tmp.newFile("first.txt");
        File second = new File(tmp.getRoot(), "sub/second.txt");
        LogFileWriter.write(first, KEY, header, "one", true);
        // The sub directory does not exist yet, so this write must create it.
        LogFileWriter.write(second, KEY, header, "two", true);
        LogFileWriter.write(first, KEY, header, "three", true);

        ByteArrayOutputStream both = new ByteArrayOutputStream();
        both.write(record(header, "one"));
        both.write(record(header, "three"));
        assertArrayEquals(both.toByteArray(), Files.readAllBytes(first.toPath()));
        assertArrayEquals(record(header, "two"), Files.readAllBytes(second.toPath()));
    }

    @Test
    public void aFileIsStartedAnewOncePastTwoMebibytes() throws Exception {
        byte[] header = LogFileWriter.encryptFramed("tbslog.txt", KEY);
        File full = tmp.newFile("full.txt");
        File atLimit = tmp.newFile("limit.txt");
        try (RandomAccessFile f = new RandomAccessFile(full, "rw")) {
            // 2097153 is one byte over 2 MiB (2 × 1024 × 1024 = 2097152), so this file must be
            // started anew.
            f.setLength(2097153);
        }
        try (RandomAccessFile f = new RandomAccessFile(atLimit, "rw")) {
            f.setLength(2097152);
        }
        LogFileWriter.write(full, KEY, header, "new", true);
        LogFileWriter.write(atLimit, KEY, header, "kept", true);
        assertArrayEquals(record(header, "new"), Files.readAllBytes(full.toPath()));
        // At exactly 2097152 bytes the old content stays, and the file grows by one record's
        // length.
        assertEquals(2097152 + record(header, "kept").length, atLimit.length());
    }
}
