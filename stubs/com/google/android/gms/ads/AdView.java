// Stand-in for Google Mobile Ads' banner AdView (not served): an empty FrameLayout whose loads always fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    /** Layout attributes (ad size, ad unit id) are ignored. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Reports a failed load to the listener set at that time, on the main thread; the view stays empty. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                // The same fixed error comes every time with no request made; the real view loads
                // over the network and may call onAdLoaded.
                adListener.onAdFailedToLoad(
                        new LoadAdError(3, "No ad to show (stand-in)", "com.google.android.gms.ads"));
            }
        });
    }
}
