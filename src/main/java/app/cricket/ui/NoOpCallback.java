/*
 * An ad listener whose load-failure callback ignores the error; its constructor keeps nothing.
 */
package app.cricket.ui;

public class NoOpCallback extends com.google.android.gms.ads.AdListener {

    // Intentionally does nothing.
    @Override public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adLoadError) {}
    public NoOpCallback(AdAdapter.AdViewHolder adViewHolder) {
    }
}
