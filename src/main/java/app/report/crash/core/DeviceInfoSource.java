package app.report.crash.core;

import android.os.Environment;

import java.io.File;

/** The device's storage for a report: the primary (internal data) and the secondary (external) volume. */
public final class DeviceInfoSource {

    private DeviceInfoSource() {
    }

    public static Storage primary() {
        return new Storage(Environment.getDataDirectory());
    }

    public static Storage secondary() {
        return new Storage(Environment.getExternalStorageDirectory());
    }

    public static final class Storage {
        private final File dir;

        Storage(File dir) {
            this.dir = dir;
        }

        /** Free bytes on the volume. */
        public long value() {
            return dir.getFreeSpace();
        }

        /** The volume's mount state, such as {@link Environment#MEDIA_MOUNTED}. */
        public String state() {
            return Environment.getExternalStorageState(dir);
        }
    }
}
