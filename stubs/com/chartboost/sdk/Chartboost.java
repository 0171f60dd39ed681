package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here): a rewarded video is cached at once, and a shown one completes.
 */
public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final Set<String> cached = new HashSet<String>();
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "start " + appId);
    }

    public static void setActivityCallbacks(boolean enabled) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void cacheRewardedVideo(String location) {
        cached.add(location);
        // Chartboost fetches the video and calls back later, but this stub reports the cache at
        // once, so the delegate must already be set.
        delegate.didCacheRewardedVideo(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (!cached.contains(location)) {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
            return;
        }
        if (delegate.shouldDisplayRewardedVideo(location)) {
            cached.remove(location);
            delegate.didDisplayRewardedVideo(location);
            // The reward is always 0 here, whereas Chartboost passes the amount set for the
            // location.
            delegate.didCompleteRewardedVideo(location, 0);
            delegate.didCloseRewardedVideo(location);
            delegate.didDismissRewardedVideo(location);
        }
    }
}
