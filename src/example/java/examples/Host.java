package examples;

import java.util.Arrays;
import java.util.List;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs an example class under Robolectric's runner, the one host that loads Android code on the JVM.
 * The command-line arguments cross into Robolectric's sandbox (its own class loader) as a system property.
 */
public final class Host {
    private static final String KEY = "example.args";

    private Host() {
    }

    /** Hands {@code args} to the example and runs its @Test methods; exits non-zero on failure. */
    public static void run(Class<?> example, String[] args) {
        System.setProperty(KEY, String.join("\u0000", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(example);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The command-line arguments, read inside the sandbox. */
    public static List<String> args() {
        String joined = System.getProperty(KEY, "");
        return joined.isEmpty() ? List.of() : Arrays.asList(joined.split("\u0000", -1));
    }
}
