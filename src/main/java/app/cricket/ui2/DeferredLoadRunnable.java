package app.cricket.ui2;

import utils.AdLoader;

/**
 * When run, creates an AdLoader for the fragment's adView and stores it in adLoader before
 * loading.
 */
public class DeferredLoadRunnable implements Runnable {
    public final NewsFragment fragment;

    public DeferredLoadRunnable(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adLoader = new AdLoader(fragment.getContext() ,fragment.adView);
        fragment.adLoader.load();
    }
}
