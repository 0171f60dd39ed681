package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here).
 */
public interface AdColonyInterstitialListener {
    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(AdColonyZone zone);

    void onOpened(AdColonyInterstitial ad);

    void onExpiring(AdColonyInterstitial ad);
}
