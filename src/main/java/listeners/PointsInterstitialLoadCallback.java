/*
 * Writes the load result straight into PointsActivity's interstitialAd field, the same way
 * AdLoadCallback does for the stats list.
 */
package listeners;

import com.belmeria.nepalcricket.activity.PointsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the points table's interstitial once loaded; the back press shows it. */
public class PointsInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final PointsActivity activity;

    public PointsInterstitialLoadCallback(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The field holds the latest loaded ad until a failure clears it.
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Null after a failed load, including one that follows a success.
        activity.interstitialAd = null;
    }
}
