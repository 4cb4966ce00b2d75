package app.report.crash.core;

/** What a collector reports. */
public enum CollectorType {
    ANR, CUSTOM_JAVA
}
