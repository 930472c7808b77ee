/*
 * Starts an ad for LatestVideosFragment when run, creating the AdLoader from the fragment's
 * context and adView as they are when run() executes.
 */
package app.cricket.ui2;

import utils.AdLoader;

public class VideosAdLoadRunnable implements Runnable {
    public final LatestVideosFragment fragment;

    public VideosAdLoadRunnable(LatestVideosFragment fragment) {

        this.fragment=fragment;
    }

    @Override
    public void run() {
        // Each run builds a new AdLoader and replaces any previous adLoader.
        fragment.adLoader = new AdLoader(fragment.getContext(), fragment.adView);
        fragment.adLoader.load();
    }
}
