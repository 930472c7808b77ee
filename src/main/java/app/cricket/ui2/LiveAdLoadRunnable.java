/*
 * Starts an ad for LiveCricketFragment when run, building the AdLoader from the fragment's context
 * and adView as they are at run time, not at construction.
 */
package app.cricket.ui2;

import utils.AdLoader;

public class LiveAdLoadRunnable implements Runnable {
    public final LiveCricketFragment fragment;

    public LiveAdLoadRunnable(LiveCricketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Each run replaces any earlier AdLoader with a new one before loading.
        fragment.adLoader = new AdLoader(fragment.getContext(), fragment.adView);
        fragment.adLoader.load();
    }
}
