/*
 * Tests vmgFacebook's sign-in flow, with its login callbacks into the game replaced by a recording
 * shadow. Sign-ins are simulated by setting the current access token and profile directly.
 * Cancelled or failed sign-ins are simulated by delivering activity results to AppActivity. Each
 * test ends with a logout and activity teardown, so no token or profile carries into the next
 * test.
 */
package org.lorreVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = vmgFacebookTest.ShadowGame.class)
public class vmgFacebookTest {
    /**
     * Records what the game's C++ side receives.
     */
    @Implements(vmgFacebook.class)
    public static class ShadowGame {
        static final List<String> received = new ArrayList<String>();

        @Implementation
        protected static void nativeFacebookLoginSuccess(String fbId, String fbToken, String fbName) {
            // Recorded as id, token, then first name, which is the short name and not the full
            // name GetFacebookName returns.
            received.add("success " + fbId + " " + fbToken + " " + fbName);
        }

        @Implementation
        protected static void nativeFacebookLoginFail() {
            received.add("fail");
        }
    }

    private ActivityController<AppActivity> controller;

    @Before
    public void startGame() {
        ShadowGame.received.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void endGame() {
        vmgFacebook.logout();
        controller.pause().stop().destroy();
    }

    private static void signIn(String id, String token, String firstName, String name, String... permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(token, Set.of(permissions)));
        Profile.setCurrentProfile(new Profile(id, firstName, name));
    }

    @Test
    public void eachSignInReachesTheGameWithItsProfile() {
        vmgFacebook.login();
        // login alone reports nothing. Success is reported once a token and profile are set.
        assertTrue(ShadowGame.received.isEmpty());
        signIn("11", "token-a", "Ann", "Ann Lee", "public_profile");
        assertEquals("Ann Lee", vmgFacebook.GetFacebookName());
        assertTrue(vmgFacebook.IsFBLogin());
        assertFalse(vmgFacebook.hasPublishPermission());
        signIn("22", "token-b", "Bo", "Bo Ng", "public_profile", "publish_actions");
        assertTrue(vmgFacebook.hasPublishPermission());
        // Each sign-in gives one success, so two sign-ins give two entries in order. The second
        // sign-in adds publish permission.
        assertEquals(List.of("success 11 token-a Ann", "success 22 token-b Bo"), ShadowGame.received);
    }

    @Test
    public void cancelledAndFailedSignInsReachTheGameThroughTheActivity() {
        vmgFacebook.login();
        Activity activity = controller.get();
        Intent signIn = new Intent("com.facebook.LOGIN");
        // Both results use the same request code. A cancel and a non-OK code (RESULT_FIRST_USER)
        // each arrive at the game as a plain "fail".
        activity.startActivityForResult(signIn, 64206);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        activity.startActivityForResult(signIn, 64206);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_FIRST_USER, null);
        assertEquals(List.of("fail", "fail"), ShadowGame.received);
    }

    @Test
    public void logoutSignsOutWithoutASuccess() {
        signIn("11", "token-a", "Ann", "Ann Lee", "public_profile");
        ShadowGame.received.clear();
        vmgFacebook.logout();
        assertFalse(vmgFacebook.IsFBLogin());
        // After logout the name is an empty string, and no success is sent.
        assertEquals("", vmgFacebook.GetFacebookName());
        assertTrue(ShadowGame.received.isEmpty());
    }

    @Test
    public void shareLinkContentShowsTheShareDialogWithTheLink() {
        vmgFacebook.shareLinkContent("https://example.com/game");
        Intent share = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared link is carried as the send intent's text.
        assertEquals("https://example.com/game", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
