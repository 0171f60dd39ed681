package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): once initialised an ad is playable, and a played ad ends.
 */
public class VunglePub {
    private static final String TAG = "VunglePub";
    private static final VunglePub instance = new VunglePub();
    private final List<EventListener> listeners = new ArrayList<EventListener>();
    private boolean initialized;

    public static VunglePub getInstance() {
        return instance;
    }

    public boolean init(Context context, String appId) {
        // Context and app id are ignored and an ad is playable at once, unlike the Vungle SDK,
        // which must fetch an ad before one is playable.
        initialized = true;
        return true;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
        if (initialized) {
            for (EventListener listener : eventListeners) {
                listener.onAdPlayableChanged(true);
            }
        }
    }

    public void removeEventListeners(EventListener... eventListeners) {
        listeners.removeAll(Arrays.asList(eventListeners));
    }

    public boolean isAdPlayable() {
        return initialized;
    }

    public void playAd() {
        for (EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.onAdStart();
            listener.onAdEnd(false);
        }
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }
}
