package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here): a zone that a request was made for.
 */
public class AdColonyZone {
}
