package npth.crash.sdk.core;

/**
 * Stand-in for the crash SDK's device info source: holds the device id that the host registers
 * (empty until it does). Only the members called, plus the host's setter.
 */
public final class DeviceInfoSource {
    private static final DeviceInfoSource INSTANCE = new DeviceInfoSource();
    private volatile String deviceId = "";

    private DeviceInfoSource() {
    }

    public static DeviceInfoSource getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
