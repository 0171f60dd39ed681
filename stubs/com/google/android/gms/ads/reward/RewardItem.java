package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the reward for a completed view.
 */
public class RewardItem {
}
