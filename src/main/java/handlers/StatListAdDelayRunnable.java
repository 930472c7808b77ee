/*
 * When run, creates an AdLoader on the stats menu's adView and loads it.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

import utils.AdLoader;

/** Loads the stats menu's banner, posted 3 s after the screen opens. */
public class StatListAdDelayRunnable implements Runnable {
    private final StatListActivity activity;

    public StatListAdDelayRunnable(StatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // adView is read when this runs, not when it was posted.
        new AdLoader(activity, activity.adView).load();
    }
}
