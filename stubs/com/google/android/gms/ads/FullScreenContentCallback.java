// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): never called, as no ad is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * The real callback also has onAdClicked and onAdImpression.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
