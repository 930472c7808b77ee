/*
 * Receives the completion callback passed to MobileAds.initialize; the reported status is ignored,
 * so nothing waits on it.
 */
package com.belmeria.nepalcricket.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
