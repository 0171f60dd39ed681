/*
 * These options are only stored here, whereas AdColony applies them to the ad request.
 */
package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here).
 */
public class AdColonyAdOptions {
    private boolean confirmationDialog;
    private boolean resultsDialog;
    private AdColonyUserMetadata userMetadata;

    public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
        confirmationDialog = enable;
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enable) {
        resultsDialog = enable;
        return this;
    }

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
        userMetadata = metadata;
        return this;
    }
}
