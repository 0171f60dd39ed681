package com.elbelor.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ElbeLor ad SDK (an ad service, not rebuilt here). Interstitials are cached and
 * shown at once; sessions, events and user data are logged as the SDK would send them. Rewards,
 * purchases and links come only from a tap inside an ad, so this stand-in never makes them up.
 */
public class ElbeLor {
    private static final String TAG = "ElbeLor";
    public static String SDK_TYPE = "Android";
    public static String SDK_VERSION = "";
    private static final ElbeLor instance = new ElbeLor();

    private ElbeLorListener listener;
    private EndingInterstitialHandler endingInterstitialHandler;
    private final Set<String> cachedInterstitials = new HashSet<String>();
    private boolean endingInterstitialCached;

    public interface ElbeLorListener {
        void onCachedInterstitial(ElbeLor elbeLor, String campaignId);

        void onCompleteConversion(ElbeLor elbeLor, String campaignId);

        void onClosedInterstitial(ElbeLor elbeLor, String campaignId);

        void onFailedToCacheInterstitial(ElbeLor elbeLor, String campaignId, String errorMessage);

        void onFailedToOpenInterstitial(ElbeLor elbeLor, String campaignId, String errorMessage);

        void onReadyToOpenInterstitial(ElbeLor elbeLor, String campaignId);

        void onRequestedOpen(ElbeLor elbeLor, String campaignId, String targetUrl);

        void onRequestedPurchase(ElbeLor elbeLor, String campaignId, VPPurchase purchase);

        void onRequestedReward(ElbeLor elbeLor, String campaignId, ArrayList rewards);
    }

    public interface EndingInterstitialHandler {
        boolean adNotFound();

        boolean appClose();
    }

    public static ElbeLor getInstance() {
        return instance;
    }

    public static void init(Activity activity, String clientToken, String clientSecret) {
        Log.i(TAG, "init " + SDK_TYPE + " " + SDK_VERSION + " token=" + clientToken);
    }

    public static void setTest(boolean test) {
        Log.i(TAG, "test=" + test);
    }

    public static void setUserId(String identifier) {
        Log.i(TAG, "user id=" + identifier);
    }

    public static void setUserServerId(String identifier) {
        Log.i(TAG, "user server id=" + identifier);
    }

    public static void setUserBirth(String yyyyMmDd) {
        Log.i(TAG, "user birth=" + yyyyMmDd);
    }

    public static void setUserGender(String gender) {
        Log.i(TAG, "user gender=" + gender);
    }

    public static void setUserAccountType(String accountType) {
        Log.i(TAG, "user account type=" + accountType);
    }

    public static void setUserLevel(double level) {
        Log.i(TAG, "user level=" + level);
    }

    public static void setUserFriends(double numberOfFriends) {
        Log.i(TAG, "user friends=" + numberOfFriends);
    }

    public void setListener(ElbeLorListener listener) {
        this.listener = listener;
    }

    public void setEndingInterstitialHandler(EndingInterstitialHandler handler) {
        this.endingInterstitialHandler = handler;
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "session start");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "session stop");
    }

    public void cacheInterstitial(Activity activity, String campaignId) {
        if (campaignId == null || campaignId.isEmpty()) {
            listener.onFailedToCacheInterstitial(this, campaignId, "empty campaign id");
            return;
        }
        cachedInterstitials.add(campaignId);
        listener.onCachedInterstitial(this, campaignId);
    }

    public boolean hasCachedInterstitial(String campaignId) {
        return cachedInterstitials.contains(campaignId);
    }

    public void openInterstitial(Activity activity, String campaignId) {
        if (!cachedInterstitials.remove(campaignId)) {
            listener.onFailedToOpenInterstitial(this, campaignId, "interstitial not cached");
            return;
        }
        listener.onReadyToOpenInterstitial(this, campaignId);
        listener.onClosedInterstitial(this, campaignId);
    }

    public void cacheEndingInterstitial(Activity activity) {
        endingInterstitialCached = true;
    }

    public void onBackPressed(Activity activity) {
        boolean manualClose;
        if (endingInterstitialCached) {
            Log.i(TAG, "ending interstitial shown and closed");
            endingInterstitialCached = false;
            manualClose = endingInterstitialHandler != null && endingInterstitialHandler.appClose();
        } else {
            manualClose = endingInterstitialHandler != null && endingInterstitialHandler.adNotFound();
        }
        if (!manualClose) {
            activity.finish();
        }
    }

    public void trackEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public void trackEvent(String eventId, double eventValue) {
        Log.i(TAG, "event " + eventId + " value=" + eventValue);
    }

    public void trackEvent(String eventCategory, String eventId, String eventLabel, double eventValue) {
        Log.i(TAG, "event " + eventCategory + "/" + eventId + "/" + eventLabel + " value=" + eventValue);
    }

    public void trackPurchaseEvent(String eventId, double price, String currency, String orderId, String productId) {
        trackPurchaseEvent(null, eventId, null, price, currency, orderId, productId, null, null);
    }

    public void trackPurchaseEvent(String eventId, double price, String currency, String orderId, String productId, String campaignId, String contentId) {
        trackPurchaseEvent(null, eventId, null, price, currency, orderId, productId, campaignId, contentId);
    }

    public void trackPurchaseEvent(String eventCategory, String eventId, String eventLabel, double price, String currency, String orderId, String productId, String campaignId, String contentId) {
        Log.i(TAG, "purchase " + eventCategory + "/" + eventId + "/" + eventLabel + " " + price + " " + currency
                + " order=" + orderId + " product=" + productId + " campaign=" + campaignId + " content=" + contentId);
    }
}
