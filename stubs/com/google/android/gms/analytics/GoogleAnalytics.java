package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Small working replacement for Google Analytics, which can't be had here. There is no
 * collection server, so a dispatched hit is written to the log under the tag "GAv4".
 */
public class GoogleAnalytics {
    static final String TAG = "GAv4";
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();
    private boolean dryRun;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "Activity start: " + activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "Activity stop: " + activity.getClass().getName());
    }

    public Logger getLogger() {
        return logger;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /**
     * Each hit is dispatched when it is sent, so there is no queue for a period to empty.
     */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    void dispatch(Map<String, String> hit) {
        if (dryRun) {
            Log.v(TAG, "Dry run, hit not sent: " + hit);
        } else {
            Log.i(TAG, "Dispatched hit: " + hit);
        }
    }
}
