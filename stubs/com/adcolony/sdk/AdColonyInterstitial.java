package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here): an ad does not expire here, and showing opens it once and rewards the view.
 */
public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always false here, whereas a real AdColony ad can expire.
     */
    public boolean isExpired() {
        return false;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.onOpened(this);
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
        return true;
    }
}
