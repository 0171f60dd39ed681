package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement for Google Analytics' tracker (see GoogleAnalytics): each hit is sent with the
 * tracker's own fields, the property id and the screen name.
 */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<String, String>();
        hit.put("&tid", trackingId);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        hit.putAll(params);
        analytics.dispatch(hit);
    }
}
