package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here).
 */
public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
