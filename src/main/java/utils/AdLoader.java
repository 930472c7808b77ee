/*
 * Holds one ad view, and on load asks it for an ad with a default AdRequest carrying no extra
 * settings.
 */
package utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner ad into an ad view.
 */
public class AdLoader {
    private final AdView adView;

    public AdLoader(Context context, AdView adView) {
        this.adView = adView;
    }

    public void load() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
