package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here): the reward for a completed view.
 */
public class AdColonyReward {
}
