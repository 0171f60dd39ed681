/*
 * Tests vmgAdReward's rewarded-video path for each network slot, 0 to 4. A shadow records
 * availability changes and rewards as strings. Each test starts one network, shows an ad in its
 * slot and checks the callback order. Where the network follows the activity lifecycle, the test
 * also checks the lines the network logs under its own tag.
 */
package org.cocos2dx.lib.lorreVex.ads.AdReward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = vmgAdRewardTest.ShadowGame.class)
public class vmgAdRewardTest {
    /**
     * Records what the game's C++ side receives.
     */
    @Implements(vmgAdReward.class)
    public static class ShadowGame {
        static final List<String> received = new ArrayList<String>();

        @Implementation
        protected static void nativeAdRewardAvailable(boolean available, int adRewardNetWork) {
            // The slot number comes first, for example "3 available".
            received.add(adRewardNetWork + (available ? " available" : " unavailable"));
        }

        @Implementation
        protected static void nativeAddRewarded(int reward) {
            received.add("rewarded " + reward);
        }
    }

    private ActivityController<AppActivity> controller;

    @Before
    public void startGame() {
        // These are set before AppActivity is built, so they are already blank when onCreate calls
        // vmgAdReward.Init.
        vmgAdReward.ADCOLONY_ZONE_ID = "";
        vmgAdReward.VUNGLE_APP_ID = "";
        vmgAdReward.CHART_BOOST_APP_ID = "";
        vmgAdReward.CHART_BOOST_VIDEO = "";
        vmgAdReward.APP_ADMOB_MEDIATION_ID = "";
        vmgAdReward.UNITY_GAME_ID = "";
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The list is cleared after setup, so only callbacks from the test's own calls are
        // compared.
        ShadowGame.received.clear();
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void adColonyRewardsAndAResumeRequestsANewAd() {
        vmgAdReward.InitAdColony("app", "zone");
        vmgAdReward.ShowAdReward(0);
        controller.pause().resume();
        // Trace: configuring makes slot 0 available; showing makes it unavailable and rewards 0;
        // the resume after the pause reports slot 0 available again.
        assertEquals(List.of("0 available", "0 unavailable", "rewarded 0", "0 available"), ShadowGame.received);
    }

    @Test
    public void vungleRewardsAndFollowsTheActivity() {
        vmgAdReward.InitVungle("app");
        vmgAdReward.ShowAdReward(1);
        controller.pause().resume();
        assertEquals(List.of("1 available", "1 unavailable", "rewarded 0"), ShadowGame.received);
        // Only the pause and resume forwarded after init appear in the log.
        assertEquals(List.of("onPause", "onResume"), logged("VunglePub"));
    }

    @Test
    public void chartboostRewardsAndFollowsTheActivity() {
        vmgAdReward.InitChartBoost("app", "signature", "video");
        vmgAdReward.ShowAdReward(2);
        controller.pause().resume();
        assertEquals(List.of("2 available", "2 unavailable", "rewarded 0"), ShadowGame.received);
        // After InitChartBoost logs "start app", onCreate and onStart are logged for the running
        // activity, followed by the pause and resume forwarded later.
        assertEquals(List.of("start app", "onCreate", "onStart", "onPause", "onResume"), logged("Chartboost"));
    }

    @Test
    public void admobRewardsLoadsTheNextAdAndFollowsTheActivity() {
        vmgAdReward.InitAdmobMediation("app", "unit");
        vmgAdReward.ShowAdReward(3);
        controller.pause().resume().pause().stop().destroy();
        // After the reward, the lifecycle run reports slot 3 unavailable and then available again.
        // The log has pause, resume, pause and destroy, with no entry for stop.
        assertEquals(List.of("3 available", "3 unavailable", "rewarded 0", "3 unavailable", "3 available"), ShadowGame.received);
        assertEquals(List.of("pause", "resume", "pause", "destroy"), logged("RewardedVideoAd"));
    }

    @Test
    public void unityAdsRewards() {
        vmgAdReward.InitUnityAds("game");
        // Unlike the other networks, Unity Ads gets a main-looper idle between init and show, so
        // anything it queued on the main thread has run before slot 4 is shown.
        shadowOf(Looper.getMainLooper()).idle();
        vmgAdReward.ShowAdReward(4);
        assertEquals(List.of("4 available", "4 unavailable", "rewarded 0"), ShadowGame.received);
    }

    @Test
    public void aSlotWithNoAdShowsNothing() {
        // Showing a slot that was never initialized reports it unavailable and gives no reward.
        vmgAdReward.ShowAdReward(1);
        assertEquals(List.of("1 unavailable"), ShadowGame.received);
    }
}
