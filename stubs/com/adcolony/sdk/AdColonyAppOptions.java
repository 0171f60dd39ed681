package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here).
 */
public class AdColonyAppOptions {
    private String userId;

    public AdColonyAppOptions setUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
