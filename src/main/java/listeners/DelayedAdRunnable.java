/*
 * When run, builds an AdLoader on the stats list's adView and starts the load.
 */
package listeners;

import com.belmeria.nepalcricket.activity.StatsShowActivity;

import utils.AdLoader;

/** Loads the stats list's banner, posted 3 s after the screen opens. */
public class DelayedAdRunnable implements Runnable {
    private final StatsShowActivity activity;

    public DelayedAdRunnable(StatsShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new AdLoader is made on each run; adView is read only now.
        new AdLoader(activity, activity.adView).load();
    }
}
