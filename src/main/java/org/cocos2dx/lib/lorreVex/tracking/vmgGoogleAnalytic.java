package org.cocos2dx.lib.lorreVex.tracking;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * A collection of methods required to track information Google Analytics.
 */
public class vmgGoogleAnalytic {
    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    public static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    private static String sProperty_id;
    private static Context sContext;
    private static boolean sInitialized = false;

    /**
     * The context must be an Activity, because it is cast for the start and stop reports.
     */
    public static void Init(Context context) {
        sContext = context;
        GoogleAnalytics ga = GoogleAnalytics.getInstance(sContext);
        ga.reportActivityStart((Activity) sContext);
        ga.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
        ga.setDryRun(false);
        // Queued hits are dispatched every 30 seconds.
        ga.setLocalDispatchPeriod(30);
    }

    /**
     * Until this is called, the tracking methods send nothing; the id is read when each tracker is
     * first created.
     */
    public static void InitProperty(String property_id) {
        sProperty_id = property_id;
        sInitialized = true;
    }

    /**
     * Track app stop for analytics
     */
    public static void Stop() {
        // Uses the context stored by Init, so Init must run first.
        GoogleAnalytics ga = GoogleAnalytics.getInstance(sContext);
        ga.reportActivityStop((Activity) sContext);
    }

    /**
     * Gets the {@link Tracker} for the given tracker id,
     * creating it if necessary.
     */
    synchronized static Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(sContext);
            Tracker t = analytics.newTracker(sProperty_id);
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }

    /**
     * Track app event for Analytics
     *
     * @param category The category of the event (e.g. Action)
     * @param action   The action (e.g. Like)
     * @param label    The label of the tracking (e.g. button press)
     * @param value    The value of the tracking (e.g. duration)
     */
    public static void TrackAppEvent(String category, String action, String label, int value) {
        if (sInitialized) {
            Tracker t = getTracker(TrackerName.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());
        }
    }

    /**
     * Track screen event for Analytics
     *
     * @param screen The screen name (e.g. Screen Intro)
     */
    public static void TrackScreenEvent(String screen) {
        if (sInitialized) {
            Tracker t = getTracker(TrackerName.APP_TRACKER);
            // The screen name stays on the shared tracker and applies to later hits too.
            t.setScreenName(screen);
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
