package com.google.android.gms.analytics;

/**
 * Replacement for Google Analytics' logger (see GoogleAnalytics): hits are always logged, whatever
 * the level.
 */
public class Logger {
    public static class LogLevel {
        public static final int VERBOSE = 0;
    }

    public void setLogLevel(int level) {
    }
}
