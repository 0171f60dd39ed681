/*
 * Runs rewarded video ads from five ad networks for a native game layer. It keeps one availability
 * flag per network slot and reports each flag change, and each granted reward, through two native
 * methods. Init must run first, because it stores the activity that every other method uses and
 * clears the flags. The per-network Init methods then configure each SDK, each guarded by its
 * stored ID still being the empty string. SDK callbacks set a slot true when an ad is cached or
 * ready and false when it fails, is used or ends; ShowAdReward plays a slot only while its flag is
 * set, and Pause, Resume and Destroy forward lifecycle events to the configured networks.
 */
package org.cocos2dx.lib.lorreVex.ads.AdReward;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.misc.Utilities;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Implements the AdMob rewarded listener so that the single instance held in m_vmgAdReward can be
 * registered with the AdMob ad object.
 */
public class vmgAdReward implements RewardedVideoAdListener {
    /**
     * These constants are the slot indices.
     */
    private static final int ADREWARD_ADCOLONY = 0;
    private static final int ADREWARD_ADMOB_MEDIATION = 3;
    private static final int ADREWARD_CHART_BOOST = 2;
    /**
     * Size of the flag array. Slots 0 through 4 are used, so an index of 5 or more, or a negative
     * one, passed to ShowAdReward or SetStateAdReward throws ArrayIndexOutOfBoundsException.
     */
    private static final int ADREWARD_MAX = 5;
    private static final int ADREWARD_UNITY = 4;
    private static final int ADREWARD_VUNGLE = 1;
    private static final String TAG = "ADREWARD_TAG";
    /**
     * Holds the last AdColony ad returned by onRequestFilled; the reward listener sets it back to
     * null, and ShowAdReward shows it only while it is non-null.
     */
    public static AdColonyInterstitial adcolony_intertitial;
    /**
     * Built inside InitAdColony's UI-thread task and reused by every later AdColony request,
     * including those from onExpiring and Resume.
     */
    public static AdColonyAdOptions adcolony_options;
    // Availability flag per ad network, indexed by the ADREWARD_* values
    public static boolean[] m_networkAdRewardAvailable = new boolean[ADREWARD_MAX];
    private static Bundle m_savedBundle;
    /**
     * Null until the UI-thread task posted by InitAdmobMediation has run.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    private static Activity mainActivity;
    /**
     * Created once by Init and registered as the AdMob listener, so InitAdmobMediation depends on
     * Init having run first.
     */
    public static vmgAdReward m_vmgAdReward = null;
    /**
     * Each ID below stays the empty string until its network's Init call, and the checks against
     * the empty string throughout the class decide whether that network is configured.
     */
    public static String ADCOLONY_APP_ID = "";
    public static String ADCOLONY_ZONE_ID = "";
    public static String VUNGLE_APP_ID = "";
    public static String CHART_BOOST_APP_ID = "";
    public static String CHART_BOOST_APP_SIGNATURE = "";
    public static String CHART_BOOST_VIDEO = "";
    public static String AD_ADMOB_UNIT_ID = "";
    public static String APP_ADMOB_MEDIATION_ID = "";
    public static String UNITY_GAME_ID = "";
    public static String UNITY_GAME_ZONE_INCENT_ID = "";
    /**
     * AdColony request listener: a fill stores the ad and sets slot 0, and a non-fill clears slot
     * 0.
     */
    public static final AdColonyInterstitialListener adcolonylistener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            vmgAdReward.adcolony_intertitial = ad;
            vmgAdReward.SetStateAdReward(ADREWARD_ADCOLONY, true);
            Log.d(vmgAdReward.TAG, "onRequestFilled");
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            vmgAdReward.SetStateAdReward(ADREWARD_ADCOLONY, false);
            Log.d(vmgAdReward.TAG, "onRequestNotFilled");
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            Log.d(vmgAdReward.TAG, "onOpened");
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            // Passing this listener again sends the new result back through onRequestFilled or
            // onRequestNotFilled; slot 0 is left unchanged until that result arrives.
            AdColony.requestInterstitial(vmgAdReward.ADCOLONY_ZONE_ID, this, vmgAdReward.adcolony_options);
            Log.d(vmgAdReward.TAG, "onExpiring");
        }
    };
    /**
     * Registered together with vungleSecondListener. It changes no state, so slot 1 is driven only
     * by the second listener.
     */
    public static final EventListener vungleDefaultListener = new EventListener() {
        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

        @Override
        public void onAdStart() {
        }

        @Override
        public void onAdUnavailable(String reason) {
        }

        @Override
        public void onAdEnd(boolean wasCallToActionClicked) {
            Log.d(vmgAdReward.TAG, "NOVAK: showVungleAd onAdEnd 1");
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
            vmgAdReward.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };
    /**
     * Vungle listener that mirrors playability into slot 1 and grants a reward when an ad ends.
     */
    public static final EventListener vungleSecondListener = new EventListener() {
        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

        @Override
        public void onAdStart() {
        }

        @Override
        public void onAdUnavailable(String reason) {
        }

        @Override
        public void onAdEnd(boolean wasCallToActionClicked) {
            Log.d(vmgAdReward.TAG, "NOVAK: onVungleRewarded done");
            // The grant happens on every ad end, whatever wasCallToActionClicked is. Clearing slot
            // 1 and calling the native grant both run on the UI thread.
            vmgAdReward.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vmgAdReward.SetStateAdReward(ADREWARD_VUNGLE, false);
                    vmgAdReward.nativeAddRewarded(0);
                }
            });
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
            // The playability value is written straight into slot 1 and reported to the native
            // side.
            vmgAdReward.SetStateAdReward(ADREWARD_VUNGLE, isAdPlayable);
            if (isAdPlayable) {
                Log.d(vmgAdReward.TAG, "NOVAK: onVungleAdAvailabilityChange available");
            } else {
                Log.d(vmgAdReward.TAG, "NOVAK: onVungleAdAvailabilityChange disable");
            }
        }
    };
    /**
     * Chartboost delegate: caching sets slot 2 from the SDK's own check, while load failure and
     * completion clear it.
     */
    public static ChartboostDelegate delegateChartBoost = new ChartboostDelegate() {
        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost Should display rewarded video at " + location + "?");
            // Returning true allows every cached rewarded video to be displayed, at any location.
            return true;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost didCacheRewardedVideo at " + location);
            // The flag copies hasRewardedVideo for this location, so a cache callback that still
            // reports no video leaves slot 2 false.
            vmgAdReward.SetStateAdReward(ADREWARD_CHART_BOOST, Chartboost.hasRewardedVideo(location));
            if (Chartboost.hasRewardedVideo(location)) {
                Log.d(vmgAdReward.TAG, "NOVAK: Chartboost didCacheRewardedVideo success");
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost Rewarded Video failed to load at " + location + " with error: " + error.name());
            vmgAdReward.SetStateAdReward(ADREWARD_CHART_BOOST, false);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost Rewarded video dismissed at " + location);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
        }

        @Override
        public void didClickRewardedVideo(String location) {
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost Rewarded video complete at " + location);
            // Slot 2 is cleared before the grant. It stays false until a later cacheRewardedVideo
            // call, such as the one in loadAdmobRewardedVideoAd, leads to didCacheRewardedVideo
            // again.
            vmgAdReward.SetStateAdReward(ADREWARD_CHART_BOOST, false);
            vmgAdReward.nativeAddRewarded(0);
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost didDisplayRewardedVideo at " + location);
        }

        @Override
        public void willDisplayVideo(String location) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost willDisplayVideo at " + location);
        }

        @Override
        public void didCacheInPlay(String location) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost didCacheInPlay at " + location);
        }

        @Override
        public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost didFailToLoadInPlay at " + location);
        }

        @Override
        public void didInitialize() {
            Log.d(vmgAdReward.TAG, "NOVAK: Chartboost didInitialize");
        }
    };
    /**
     * The single Unity Ads listener passed to UnityAds.initialize.
     */
    public static UnityAdsListener unityAdsListener = new UnityAdsListener();

    public static class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }

        @Override
        public void onUnityAdsReady(final String zoneId) {
            // The state change is posted to the UI thread through the Unity utility.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the rewarded video placement is tracked
                    switch (zoneId) {
                        case "rewardedVideo":
                            // Stores the placement ID that ShowAdReward passes to UnityAds.show.
                            // Until this callback has run for that placement, the stored ID is
                            // empty.
                            vmgAdReward.UNITY_GAME_ZONE_INCENT_ID = zoneId;
                            vmgAdReward.SetStateAdReward(ADREWARD_UNITY, true);
                            System.out.println("Milo unity adreward ready");
                            return;
                        default:
                            return;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
            System.out.println("Milo unity adreward finish");
            // The finish state and zoneId are not checked, so every finish clears slot 4 and
            // grants a reward.
            vmgAdReward.SetStateAdReward(ADREWARD_UNITY, false);
            vmgAdReward.nativeAddRewarded(0);
        }
    }

    /**
     * Tells the native layer the new availability of one slot; SetStateAdReward is the only
     * caller.
     */
    private static native void nativeAdRewardAvailable(boolean available, int adRewardNetWork);

    /**
     * Grants a reward on the native side; every caller here passes 0.
     */
    private static native void nativeAddRewarded(int reward);

    public void vmgAdReward() {
        m_vmgAdReward = this;
    }

    /**
     * Stores the activity, resets all five flags to false without notifying the native side, and
     * creates the singleton once. Calling Init again keeps the existing instance but clears the
     * flags again.
     */
    public static void Init(Activity mActivity) {
        mainActivity = mActivity;
        for (int i = 0; i < ADREWARD_MAX; i++) {
            m_networkAdRewardAvailable[i] = false;
        }
        if (m_vmgAdReward == null) {
            m_vmgAdReward = new vmgAdReward();
        }
        Log.d(TAG, "NOVAK:init all");
    }

    /**
     * Configures AdColony, builds the shared ad options, makes the first request and installs the
     * reward listener, all inside one UI-thread task.
     */
    public static void InitAdColony(final String app_id, final String zone_id) {
        if (ADCOLONY_ZONE_ID == "") {
            // The zone is stored before the task is posted, so repeated calls skip configuration
            // even if the task has not run yet. Configuration runs on the UI thread.
            ADCOLONY_ZONE_ID = zone_id;
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdColonyAppOptions app_options = new AdColonyAppOptions().setUserID("unique_user_id");
                    AdColony.configure(vmgAdReward.mainActivity, app_options, app_id, vmgAdReward.ADCOLONY_ZONE_ID);
                    AdColonyUserMetadata metadata = new AdColonyUserMetadata().setUserAge(26).setUserEducation("bachelors_degree").setUserGender("male");
                    vmgAdReward.adcolony_options = new AdColonyAdOptions().enableConfirmationDialog(false).enableResultsDialog(false).setUserMetadata(metadata);
                    System.out.println("Init adcolony");
                    // A new request is made only when there is no stored ad or the stored one has
                    // expired, so a live ad is never replaced.
                    if (vmgAdReward.adcolony_intertitial == null || vmgAdReward.adcolony_intertitial.isExpired()) {
                        AdColony.requestInterstitial(vmgAdReward.ADCOLONY_ZONE_ID, vmgAdReward.adcolonylistener, vmgAdReward.adcolony_options);
                    }
                    // One reward listener covers every AdColony view. It drops the used ad and
                    // clears slot 0 before granting, so the same ad cannot be offered twice.
                    AdColony.setRewardListener(new AdColonyRewardListener() {
                        @Override
                        public void onReward(AdColonyReward reward) {
                            vmgAdReward.adcolony_intertitial = null;
                            vmgAdReward.SetStateAdReward(ADREWARD_ADCOLONY, false);
                            vmgAdReward.nativeAddRewarded(0);
                            Log.d(vmgAdReward.TAG, "onReward");
                        }
                    });
                }
            });
        }
    }

    /**
     * Both the SDK init and the listener registration run on the UI thread, after the ID has been
     * stored.
     */
    public static void InitVungle(String app_id) {
        if (VUNGLE_APP_ID == "") {
            VUNGLE_APP_ID = app_id;
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VunglePub.getInstance().init(vmgAdReward.mainActivity, vmgAdReward.VUNGLE_APP_ID);
                    VunglePub.getInstance().setEventListeners(vmgAdReward.vungleDefaultListener, vmgAdReward.vungleSecondListener);
                }
            });
        }
    }

    /**
     * Runs on the calling thread. Activity callbacks are turned off, so the lifecycle is forwarded
     * by hand: onCreate and onStart here, and onPause and onResume in Pause and Resume.
     */
    public static void InitChartBoost(String app_id, String app_signature, String video) {
        if (CHART_BOOST_APP_ID == "") {
            CHART_BOOST_APP_ID = app_id;
            CHART_BOOST_APP_SIGNATURE = app_signature;
            CHART_BOOST_VIDEO = video;
            Chartboost.startWithAppId(mainActivity, CHART_BOOST_APP_ID, CHART_BOOST_APP_SIGNATURE);
            Chartboost.setActivityCallbacks(false);
            Chartboost.setDelegate(delegateChartBoost);
            Chartboost.onCreate(mainActivity);
            Chartboost.onStart(mainActivity);
            // The first caching request; its result reaches didCacheRewardedVideo or
            // didFailToLoadRewardedVideo.
            Chartboost.cacheRewardedVideo(CHART_BOOST_VIDEO);
        }
    }

    /**
     * The UI task that creates mRewardedVideoAd is posted before the one that
     * loadAdmobRewardedVideoAd posts. UI-thread tasks run in order, so the instance exists by the
     * time the load task runs.
     */
    public static void InitAdmobMediation(final String app_id, String app_unit_id) {
        if (APP_ADMOB_MEDIATION_ID == "") {
            APP_ADMOB_MEDIATION_ID = app_id;
            AD_ADMOB_UNIT_ID = app_unit_id;
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobileAds.initialize(vmgAdReward.mainActivity, app_id);
                    vmgAdReward.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(vmgAdReward.mainActivity);
                    vmgAdReward.mRewardedVideoAd.setRewardedVideoAdListener(vmgAdReward.m_vmgAdReward);
                }
            });
            loadAdmobRewardedVideoAd();
        }
    }

    public static void InitUnityAds(String game_id) {
        if (UNITY_GAME_ID == "") {
            UNITY_GAME_ID = game_id;
            UnityAds.initialize(mainActivity, UNITY_GAME_ID, unityAdsListener, false);
        }
    }

    /**
     * Besides loading AdMob, this re-caches the Chartboost video when Chartboost is configured and
     * has nothing cached, so the AdMob paths that call it also refill slot 2.
     */
    public static void loadAdmobRewardedVideoAd() {
        if (CHART_BOOST_APP_ID != "" && !Chartboost.hasRewardedVideo(CHART_BOOST_VIDEO)) {
            Chartboost.cacheRewardedVideo(CHART_BOOST_VIDEO);
        }
        if (APP_ADMOB_MEDIATION_ID != "") {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An ad that is already loaded is not requested again.
                    if (!vmgAdReward.mRewardedVideoAd.isLoaded()) {
                        Log.d(vmgAdReward.TAG, "NOVAK:loadAdmobRewardedVideoAd");
                        vmgAdReward.mRewardedVideoAd.loadAd(vmgAdReward.AD_ADMOB_UNIT_ID, new AdRequest.Builder().build());
                    }
                }
            });
        }
    }

    /**
     * Because of the else-if, Vungle is paused only when AdMob mediation is not configured. The
     * Chartboost check uses the video location, which InitChartBoost sets together with the app
     * ID.
     */
    public static void Pause() {
        if (APP_ADMOB_MEDIATION_ID != "") {
            if (mRewardedVideoAd != null) {
                mRewardedVideoAd.pause(mainActivity);
            }
        } else if (VUNGLE_APP_ID != "") {
            VunglePub.getInstance().onPause();
        }
        if (CHART_BOOST_VIDEO != "") {
            Chartboost.onPause(mainActivity);
        }
    }

    /**
     * With AdMob configured, only AdMob and Chartboost are resumed. Otherwise AdColony re-requests
     * and Vungle resumes.
     */
    public static void Resume() {
        if (APP_ADMOB_MEDIATION_ID != "") {
            mRewardedVideoAd.resume(mainActivity);
        } else {
            // A request is made only when a zone is set and the stored ad is null or expired. For
            // example, with a zone set and an expired ad, the condition inside the negation is
            // false, so the request runs.
            if (!(ADCOLONY_ZONE_ID == "" || (adcolony_intertitial != null && !adcolony_intertitial.isExpired()))) {
                AdColony.requestInterstitial(ADCOLONY_ZONE_ID, adcolonylistener, adcolony_options);
            }
            if (VUNGLE_APP_ID != "") {
                VunglePub.getInstance().onResume();
            }
        }
        if (CHART_BOOST_VIDEO != "") {
            Chartboost.onResume(mainActivity);
        }
    }

    /**
     * Removes the Vungle listeners and destroys the AdMob ad. Any exception from the destroy call
     * is printed rather than thrown.
     */
    public static void Destroy() {
        if (VUNGLE_APP_ID != "") {
            VunglePub.getInstance().removeEventListeners(vungleDefaultListener, vungleSecondListener);
        }
        if (APP_ADMOB_MEDIATION_ID != "") {
            try {
                mRewardedVideoAd.destroy(mainActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the ad for one slot. Each case returns without showing anything when its network is
     * not configured or its ad is not ready.
     */
    public static void ShowAdReward(int networkAdReward) {
        if (!m_networkAdRewardAvailable[networkAdReward]) {
            // Re-sending false keeps the native side in step when it asks for a slot that is not
            // available.
            SetStateAdReward(networkAdReward, false);
            return;
        }
        switch (networkAdReward) {
            case ADREWARD_ADCOLONY:
                if (!(ADCOLONY_ZONE_ID == "" || adcolony_intertitial == null)) {
                    adcolony_intertitial.show();
                    return;
                }
                return;
            case ADREWARD_VUNGLE:
                if (VUNGLE_APP_ID != "") {
                    if (VunglePub.getInstance().isAdPlayable()) {
                        Log.d(TAG, "Milo: showVungleAd Playeable");
                        VunglePub.getInstance().playAd();
                        return;
                    }
                    Log.d(TAG, "Milo: showVungleAd not Playeable");
                    return;
                }
                return;
            case ADREWARD_CHART_BOOST:
                if (CHART_BOOST_VIDEO != "") {
                    if (Chartboost.hasRewardedVideo(CHART_BOOST_VIDEO)) {
                        Chartboost.showRewardedVideo(CHART_BOOST_VIDEO);
                        return;
                    } else {
                        // When the flag is set but the SDK reports no cached video, a cache
                        // request is made instead, and slot 2 is updated from the delegate later.
                        Chartboost.cacheRewardedVideo(CHART_BOOST_VIDEO);
                        return;
                    }
                } else {
                    return;
                }
            case ADREWARD_ADMOB_MEDIATION:
                // The loaded check and the show call run on the UI thread. If the ad is not
                // loaded, a load is requested instead, and a later load sets slot 3 again.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (vmgAdReward.mRewardedVideoAd.isLoaded()) {
                            vmgAdReward.mRewardedVideoAd.show();
                        } else {
                            vmgAdReward.loadAdmobRewardedVideoAd();
                        }
                    }
                });
                return;
            case ADREWARD_UNITY:
                if (UNITY_GAME_ID != "") {
                    UnityAds.show(mainActivity, UNITY_GAME_ZONE_INCENT_ID);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The one place where a slot flag is written: it updates the Java array and then notifies the
     * native layer, so both sides change together.
     */
    public static void SetStateAdReward(int adRewardNetWork, boolean state) {
        m_networkAdRewardAvailable[adRewardNetWork] = state;
        nativeAdRewardAvailable(state, adRewardNetWork);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d(TAG, "NOVAK: onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "NOVAK: onRewardedVideoAdClosed");
        // Clearing slot 3 and then reloading means the slot turns true again only through
        // onRewardedVideoAdLoaded.
        SetStateAdReward(ADREWARD_ADMOB_MEDIATION, false);
        loadAdmobRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        SetStateAdReward(ADREWARD_ADMOB_MEDIATION, false);
        Log.d(TAG, "NOVAK: onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful AdMob load makes slot 3 available.
        SetStateAdReward(ADREWARD_ADMOB_MEDIATION, true);
        Log.d(TAG, "NOVAK: onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d(TAG, "NOVAK: onRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "NOVAK: onRewardedVideoAdOpened");
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The grant runs on the UI thread. The reload for the next ad happens separately in
        // onRewardedVideoAdClosed.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vmgAdReward.SetStateAdReward(ADREWARD_ADMOB_MEDIATION, false);
                vmgAdReward.nativeAddRewarded(0);
            }
        });
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.d(TAG, "NOVAK: onRewardedVideoStarted");
    }
}
