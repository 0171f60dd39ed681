/*
 * Robolectric tests for VPCocosBinder, the bridge between the ElbeLor SDK and the game's C++ side.
 * ShadowGame replaces the binder's callbacks into the game and records each one as a string. Each
 * test then checks that list in order, or reads the SDK's own log lines under the ElbeLor tag.
 * Every test starts with an empty list, a freshly built AppActivity and a new initialize call.
 */
package com.elbelor.sdk.cocos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;

import com.elbelor.sdk.ElbeLor;
import com.elbelor.sdk.VPPurchase;
import com.elbelor.sdk.VPReward;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric replaces only the binder methods that the shadow marks with Implementation; the
 * binder's other methods run as written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VPCocosBinderTest.ShadowGame.class)
public class VPCocosBinderTest {
    /**
     * Records what the game's C++ side receives.
     */
    @Implements(VPCocosBinder.class)
    public static class ShadowGame {
        /**
         * The list is static and shared by all tests, so startGame clears it. Entries are added in
         * the order the binder calls out.
         */
        static final List<String> received = new ArrayList<String>();

        @Implementation
        protected static void onCachedInterstitial(String campaignId) {
            received.add("cached " + campaignId);
        }

        @Implementation
        protected static void onClosedInterstitial(String campaignId) {
            received.add("closed " + campaignId);
        }

        @Implementation
        protected static void onFailedToCacheInterstitial(String campaignId, String errorMessage) {
            received.add("failed to cache " + campaignId + ": " + errorMessage);
        }

        @Implementation
        protected static void onFailedToOpenInterstitial(String campaignId, String errorMessage) {
            received.add("failed to open " + campaignId + ": " + errorMessage);
        }

        @Implementation
        protected static void onReadyToOpenInterstitial(String campaignId) {
            received.add("ready " + campaignId);
        }

        @Implementation
        protected static void onRequestedOpen(String campaignId, String targetUrl) {
            received.add("open " + campaignId + " " + targetUrl);
        }

        @Implementation
        protected static void onRequestedPurchase(String campaignId, String name, String productId, int quantity, String purchaseCampaignId, String purchaseContentId) {
            received.add("purchase " + campaignId + " " + name + " " + productId + " " + quantity + " " + purchaseCampaignId + " " + purchaseContentId);
        }

        @Implementation
        protected static void onRequestedReward(String campaignId, String rewardsJson) {
            received.add("reward " + campaignId + " " + rewardsJson);
        }

        @Implementation
        protected static void onEndingInterstitialNotFound() {
            received.add("ending interstitial not found");
        }

        @Implementation
        protected static void onAppClosingAfterEndingInterstitial() {
            received.add("app closing");
        }
    }

    private ActivityController<AppActivity> controller;

    @Before
    public void startGame() {
        // The list is cleared before the activity is built, so any callback made during setup or
        // initialize would show up in the exact-list assertions.
        ShadowGame.received.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The arguments are token, secret, engine name and engine version.
        // interstitialsReachTheGame shows that the engine name becomes part of SDK_TYPE ("Android
        // Cocos") and the version becomes SDK_VERSION.
        VPCocosBinder.initialize("client-token", "client-secret", "Cocos", "3.17");
    }

    /**
     * Returns the message text of each log entry under the ElbeLor tag, oldest first.
     */
    private static List<String> sdkLog() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ElbeLor")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void interstitialsReachTheGame() {
        assertEquals("Android Cocos", ElbeLor.SDK_TYPE);
        assertEquals("3.17", ElbeLor.SDK_VERSION);
        assertTrue(sdkLog().contains("init Android Cocos 3.17 token=client-token"));

        VPCocosBinder.cacheInterstitial("spring");
        assertTrue(VPCocosBinder.hasCachedInterstitial("spring"));
        // The first open reports "ready" and then "closed" for the campaign.
        VPCocosBinder.openInterstitial("spring");
        // The second open of the same campaign fails with "interstitial not cached", so opening an
        // interstitial uses up its cached copy.
        VPCocosBinder.openInterstitial("spring");
        // An empty campaign id is rejected instead of cached. The recorded string has nothing
        // between "cache " and the colon.
        VPCocosBinder.cacheInterstitial("");
        assertEquals(List.of("cached spring", "ready spring", "closed spring",
                "failed to open spring: interstitial not cached", "failed to cache : empty campaign id"), ShadowGame.received);
    }

    @Test
    public void requestsFromAnAdReachTheGame() {
        // The SDK's private listener is read by reflection, so the test can act as an ad that asks
        // the game for rewards, purchases and URLs.
        ElbeLor.ElbeLorListener listener = ReflectionHelpers.getField(ElbeLor.getInstance(), "listener");
        ArrayList<VPReward> rewards = new ArrayList<VPReward>(List.of(new VPReward("gold", 100), new VPReward("gem", 2)));
        listener.onRequestedReward(ElbeLor.getInstance(), "c1", rewards);
        listener.onRequestedReward(ElbeLor.getInstance(), "c2", new ArrayList<VPReward>());
        // The purchase is flattened into name, product id, quantity, and then its own campaign and
        // content ids, which follow the calling campaign id.
        listener.onRequestedPurchase(ElbeLor.getInstance(), "c3", new VPPurchase("Sword", "sku-1", 2, "c3", "content-9"));
        listener.onRequestedOpen(ElbeLor.getInstance(), "c4", "https://example.com/offer");
        // Rewards become a JSON array of name/quantity objects in list order. An empty list
        // becomes "[]".
        assertEquals(List.of("reward c1 [{\"name\":\"gold\",\"quantity\":100},{\"name\":\"gem\",\"quantity\":2}]",
                "reward c2 []",
                "purchase c3 Sword sku-1 2 c3 content-9",
                "open c4 https://example.com/offer"), ShadowGame.received);
    }

    @Test
    public void backWithoutAnEndingInterstitialClosesTheApp() {
        // With no ending interstitial cached, the game is told it was not found and the activity
        // finishes.
        VPCocosBinder.onBackPressed();
        assertEquals(List.of("ending interstitial not found"), ShadowGame.received);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backAfterTheEndingInterstitialClosesTheApp() {
        // Caching the ending interstitial first sends the back press down the app-closing path,
        // and the activity still finishes.
        VPCocosBinder.cacheEndingInterstitial();
        VPCocosBinder.onBackPressed();
        assertEquals(List.of("app closing"), ShadowGame.received);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theManifestKeyKeepsTheAppOpen() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("com.elbelor.sdk.ad.manual_close_after_ending_interstitial_not_found", true);
        AppActivity activity = controller.get();
        // The binder checks this meta-data only after setup, so changing the installed package
        // info here is enough. With the key set to true, the game is still told but the activity
        // stays open.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        VPCocosBinder.onBackPressed();
        assertEquals(List.of("ending interstitial not found"), ShadowGame.received);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eventsAndUserDataReachTheSdk() {
        // setTest and the thirteen calls after it each log one line, so the last 14 log lines are
        // exactly these calls.
        VPCocosBinder.setTest(true);
        VPCocosBinder.trackEvent("open");
        VPCocosBinder.trackEvent("score", 12.5);
        VPCocosBinder.trackEvent("play", "win", "level-3", 3);
        VPCocosBinder.trackPurchaseEvent("buy", 0.99, "USD", "o-1", "p-1");
        VPCocosBinder.trackPurchaseEvent("buy", 1.99, "EUR", "o-2", "p-2", "c-2", "t-2");
        VPCocosBinder.trackPurchaseEvent("shop", "buy", "gems", 4.99, "VND", "o-3", "p-3", "c-3", "t-3");
        VPCocosBinder.setUserId("u-1");
        VPCocosBinder.setUserServerId("s-1");
        VPCocosBinder.setUserBirth("20000131");
        VPCocosBinder.setUserGender("f");
        VPCocosBinder.setUserLevel(7);
        VPCocosBinder.setUserFriends(42);
        VPCocosBinder.setUserAccountType("guest");
        List<String> log = sdkLog();
        // Numbers are logged as doubles even when passed as ints: level 3 shows as value=3.0. The
        // shorter trackPurchaseEvent overloads leave category and label null; the five-argument
        // one also leaves campaign and content null.
        assertEquals(List.of("test=true", "event open", "event score value=12.5", "event play/win/level-3 value=3.0",
                "purchase null/buy/null 0.99 USD order=o-1 product=p-1 campaign=null content=null",
                "purchase null/buy/null 1.99 EUR order=o-2 product=p-2 campaign=c-2 content=t-2",
                "purchase shop/buy/gems 4.99 VND order=o-3 product=p-3 campaign=c-3 content=t-3",
                "user id=u-1", "user server id=s-1", "user birth=20000131", "user gender=f", "user level=7.0",
                "user friends=42.0", "user account type=guest"), log.subList(log.size() - 14, log.size()));
    }

    @Test
    public void sessionsFollowTheActivityAndAScreenOffPause() {
        PowerManager power = (PowerManager) controller.get().getSystemService(Context.POWER_SERVICE);
        // Setup started the first session. This pause and stop ends it, and the restart and resume
        // starts the second.
        controller.pause().stop().restart().resume();
        shadowOf(power).setIsInteractive(false);
        // A pause while the screen is off ends the session once the main looper has run for a
        // second. The resume after it starts the third session.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(power).setIsInteractive(true);
        controller.resume();
        shadowOf(power).setIsInteractive(false);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The stop comes after the screen-off pause has already ended the session, so it adds no
        // further "session stop".
        controller.stop();
        List<String> sessions = new ArrayList<String>();
        for (String message : sdkLog()) {
            if (message.startsWith("session")) {
                sessions.add(message);
            }
        }
        // Trace: setup start; pause/stop; restart/resume start; screen-off pause stop; resume
        // start; screen-off pause stop. That is six entries.
        assertEquals(List.of("session start", "session stop", "session start", "session stop", "session start", "session stop"), sessions);
    }
}
