/*
 * Runnable that HomeFragment posts with a delay; when it runs it builds an AdLoader for the
 * fragment's adView and starts loading.
 */
package app.cricket.ui2;

import utils.AdLoader;

public class DelayedAdLoader implements Runnable {
    public final HomeFragment fragment;

    public DelayedAdLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adLoader = new AdLoader(fragment.getContext(), fragment.adView);
        fragment.adLoader.load();
    }
}
