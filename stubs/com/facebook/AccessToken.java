package com.facebook;

import java.util.Set;

/**
 * Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt here). Only a test's own call sets a current token, as the sign-in service would.
 */
public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String token;
    private final Set<String> permissions;

    public AccessToken(String token, Set<String> permissions) {
        this.token = token;
        this.permissions = permissions;
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
