/*
 * Checks that the text logger holds back a line logged on the main thread and writes nothing until
 * a line arrives from another thread. Both lines then land, in order, in logs/6/tbslog.txt under
 * the app's files directory. The file is checked by its framed header and by RC4-decrypting the
 * rest with the logger's key.
 */
package com.tencent.smtt.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextLoggerTest {
    @Test
    public void mainThreadLinesWaitForAWorkerThreadLineThenGoToTheLogDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TextLogger logger = new TextLogger(app);
        File file = new File(app.getFilesDir(), "logs/6/tbslog.txt");

        logger.log(" on main");
        // Nothing is on disk yet: the main-thread line is only buffered.
        assertFalse(file.exists());
        Thread worker = new Thread(() -> logger.log(" on worker"));
        worker.start();
        // join makes sure the worker's write has finished before the file is read.
        worker.join();

        byte[] bytes = Files.readAllBytes(file.toPath());
        byte[] header = LogFileWriter.encryptFramed("tbslog.txt", TextLogger.logKey);
        assertArrayEquals(header, Arrays.copyOf(bytes, header.length));
        Cipher rc4 = Cipher.getInstance("RC4");
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TextLogger.logKey.getBytes(StandardCharsets.UTF_8), "RC4"));
        // The two bytes taken off the end are the newline pair after the encrypted body; each line
        // starts with a number, then pid and tid.
        String text = new String(rc4.doFinal(bytes, header.length, bytes.length - header.length - 2), StandardCharsets.UTF_8);
        assertTrue(text, text.matches("(?s)\\d+ pid=\\d+ tid=\\d+ on main\n\\d+ pid=\\d+ tid=\\d+ on worker\n"));
    }
}
