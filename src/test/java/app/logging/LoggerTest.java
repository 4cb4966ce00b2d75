/*
 * Checks that Logger.CompositeSink passes each log call to every sink added so far. The test sink
 * records the message followed by Arrays.toString of its args.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LoggerTest {
    static class RecordingSink extends Logger.LogSink {
        final List<String> lines = new ArrayList<>();

        @Override
        public void log(String message, Object... args) {
            lines.add(message + Arrays.toString(args));
        }
    }

    @Test
    public void logReachesEveryAddedSink() {
        RecordingSink first = new RecordingSink();
        RecordingSink second = new RecordingSink();
        Logger.CompositeSink.addSink(first);
        Logger.CompositeSink.log("before", 0);
        // CompositeSink's state is static, so a sink sees only calls made after it was added and
        // stays registered beyond this test.
        Logger.CompositeSink.addSink(second);
        Logger.CompositeSink.log("m", 1);
        assertEquals(List.of("before[0]", "m[1]"), first.lines);
        assertEquals(List.of("m[1]"), second.lines);
    }
}
