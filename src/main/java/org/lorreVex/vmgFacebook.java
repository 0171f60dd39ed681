/*
 * Wraps Facebook SDK login, link sharing and profile lookup, and reports login outcomes to native
 * code. init must run after lorreVex has stored the Activity. It creates the callback manager that
 * the activity-result listener feeds, registers a login callback that reports cancel or error as
 * failure, and starts a profile tracker whose change events trigger the success report. Success
 * therefore waits for a profile, because the reported values include the profile id and name.
 * onDestroy stops the tracker.
 */
package org.lorreVex;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

public class vmgFacebook {
    private static final String PERMISSION = "public_profile";
    /**
     * Login results reach the registered callback only when the host forwards activity results
     * through _activityResult.
     */
    public static CallbackManager _callbackManager;
    private static ProfileTracker _profileTracker;
    private static ShareDialog _shareDialog;

    public static PreferenceManager.OnActivityResultListener _activityResult = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            _callbackManager.onActivityResult(requestCode, resultCode, data);
            // Returning false marks the result as not consumed, so other registered listeners
            // still receive it.
            return false;
        }
    };

    public static void init() {
        FacebookSdk.sdkInitialize(lorreVex.getsActivity());
        _callbackManager = CallbackManager.Factory.create();
        _shareDialog = new ShareDialog(lorreVex.getsActivity());
        LoginManager.getInstance().registerCallback(_callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success is reported through the profile tracker
            }

            @Override
            public void onCancel() {
                // A cancel and an error both produce the same failure call, so native code cannot
                // tell them apart.
                nativeFacebookLoginFail();
            }

            @Override
            public void onError(FacebookException exception) {
                nativeFacebookLoginFail();
            }

            private void showAlert() {
            }
        });
        // The tracker starts listening when it is constructed and fires on any profile change,
        // including logout to a null profile.
        _profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                handleFacebookLoginSuccess();
            }
        };
        // This logs an app-activation event for Facebook analytics.
        AppEventsLogger.activateApp(lorreVex.getsActivity());
    }

    public static void onDestroy() {
        // This throws NullPointerException if init has not run.
        _profileTracker.stopTracking();
    }

    public static void shareLinkContent(String url) {
        System.out.println("Pavo share link content:"+url);
        // If the share dialog cannot present link content, nothing is shown and no callback is
        // made.
        if(ShareDialog.canShow(ShareLinkContent.class)) {
            System.out.println("Pavo share link can show");
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            _shareDialog.show(linkContent);
        }
    }

    public static void login() {
        // The outcome comes back through the Activity's onActivityResult, which must reach
        // _callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(lorreVex.getsActivity(), Arrays.asList(PERMISSION));
    }
    public static void logout() {
        LoginManager.getInstance().logOut();
    }

    public static boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // Login here requests only public_profile, so this stays false unless publish_actions was
        // granted by some other request.
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }

    public static String GetFacebookName() {
        String fbName = "";
        Profile profile =  Profile.getCurrentProfile();
        if (profile != null) {
            // This returns the full name, and an empty string when no profile is loaded.
            fbName = profile.getName();
        }
        return fbName;
    }

    public static boolean IsFBLogin() {
        // Only the presence of a current token is checked; its permissions are not.
        if (AccessToken.getCurrentAccessToken() != null) {
            return true;
        }
        return false;
    }

    private static void handleFacebookLoginSuccess() {
        String fbID = "";
        String fbToken = "";
        String fbName = "";

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            fbToken = accessToken.getToken();
        }

        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            // The first name is sent, unlike the full name returned by GetFacebookName.
            fbName = profile.getFirstName();
            fbID = profile.getId();
        }

        Log.d("FacebookSDK", "Quill: " + "fbID: " + fbID + " fbName: " + fbName);
        // Success is forwarded only when all three variables were reassigned from their initial
        // literals; for example, a null profile after logout leaves fbID unchanged and nothing is
        // sent.
        if (fbID != "" && fbToken != "" && fbName != "") {
            nativeFacebookLoginSuccess(fbID, fbToken, fbName);
        }
    }
    /**
     * These are native callbacks that deliver the Facebook login result to the native side.
     */
    private static native  void nativeFacebookLoginSuccess(String fb_id, String fb_token, String fb_name);
    private static native void nativeFacebookLoginFail();
}
