package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here): showing opens the ad, rewards the view and expires the ad.
 */
public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean show() {
        if (expired) {
            return false;
        }
        listener.onOpened(this);
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
        expired = true;
        return true;
    }
}
