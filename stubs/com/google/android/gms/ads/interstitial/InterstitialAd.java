// Stand-in for Google Mobile Ads' InterstitialAd (not served): every load fails, so no instance is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Reports a failed load to the callback on the main thread. */
    public static void load(
            Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The real load may pass an ad to onAdLoaded; here onAdFailedToLoad always gets this
        // error.
        LoadAdError error = new LoadAdError(3, "No ad to show (stand-in)", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
