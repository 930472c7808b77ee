/*
 * Load callback for the stats list's interstitial that writes its result straight into the
 * activity's public interstitialAd field.
 */
package listeners;

import com.belmeria.nepalcricket.activity.StatsShowActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the stats list's interstitial once loaded; the back press shows it. */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    private final StatsShowActivity activity;

    public AdLoadCallback(StatsShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failure resets the field to null and drops any ad kept from an earlier load.
        activity.interstitialAd = null;
    }
}
