package com.google.android.gms.analytics;

/**
 * Replacement for Google Analytics' logger (see GoogleAnalytics): keeps the level it is given.
 */
public class Logger {
    private int logLevel;

    public static class LogLevel {
        public static final int VERBOSE = 0;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
