/*
 * In Chartboost this is an abstract class with empty defaults, but this interface makes every
 * implementer define each callback.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here).
 */
public interface ChartboostDelegate {
    boolean shouldDisplayRewardedVideo(String location);

    void didCacheRewardedVideo(String location);

    void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error);

    void didDismissRewardedVideo(String location);

    void didCloseRewardedVideo(String location);

    void didClickRewardedVideo(String location);

    void didCompleteRewardedVideo(String location, int reward);

    void didDisplayRewardedVideo(String location);

    void willDisplayVideo(String location);

    void didCacheInPlay(String location);

    void didFailToLoadInPlay(String location, CBError.CBImpressionError error);

    void didInitialize();
}
