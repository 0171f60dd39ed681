package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): the rewarded video placement is ready once initialised, and a shown ad completes.
 */
public class UnityAds {
    private static final String REWARDED_PLACEMENT = "rewardedVideo";
    private static final Set<String> readyPlacements = new HashSet<String>();
    private static IUnityAdsListener listener;

    public enum UnityAdsError {
        NOT_INITIALIZED,
        SHOW_ERROR
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        readyPlacements.add(REWARDED_PLACEMENT);
        listener.onUnityAdsReady(REWARDED_PLACEMENT);
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!readyPlacements.remove(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement " + placementId + " is not ready");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
