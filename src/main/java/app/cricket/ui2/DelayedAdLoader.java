package app.cricket.ui2;

import utils.AdLoader;

public class DelayedAdLoader implements Runnable {
    public final HomeFragment fragment;

    public DelayedAdLoader(HomeFragment h) {
        this.fragment = h;
    }

    @Override
    public void run() {
        fragment.adManager = new AdLoader(fragment.getContext(), fragment.adView);
        fragment.adManager.load();
    }
}
