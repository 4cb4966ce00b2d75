package examples;

import com.tencent.smtt.utils.TextLogger;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The file logger under Robolectric. Args: lines to log, e.g. "'first line' 'second line'". */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerExample {
    public static void main(String[] args) {
        Host.run(FileLoggerExample.class, args);
    }

    @Test
    public void run() throws Exception {
        List<String> lines = Host.args();
        TextLogger logger = new TextLogger(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/6/tbslog.txt");
        for (String line : lines) {
            // the logger writes from worker threads; lines logged on the main thread wait in its buffer
            Thread worker = new Thread(() -> logger.log(" " + line));
            worker.start();
            worker.join();
            System.out.println("logged \"" + line + "\": " + file + " is " + file.length() + " bytes");
        }
    }
}
