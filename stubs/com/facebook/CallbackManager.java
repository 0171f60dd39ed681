package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt here). Hands a sign-in result to the login callback registered with it.
 */
public class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginCallback == null) {
            return false;
        }
        // Unlike the real SDK, this ignores both requestCode and data.
        if (resultCode == Activity.RESULT_OK) {
            loginCallback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else {
            loginCallback.onError(new FacebookException("sign-in failed with result " + resultCode));
        }
        return true;
    }
}
