/*
 * When run, wraps the activity's adView in a new AdLoader and starts loading.
 */
package handlers;

import com.belmeria.nepalcricket.activity.SeriesMatchShowActivity;

import utils.AdLoader;

/** Loads the series match list's banner, posted 3 s after the screen opens. */
public class ActivityAdDelayRunnable implements Runnable {
    private final SeriesMatchShowActivity activity;

    public ActivityAdDelayRunnable(SeriesMatchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // adView is read at run time, so it must be set before this fires.
        new AdLoader(activity, activity.adView).load();
    }
}
