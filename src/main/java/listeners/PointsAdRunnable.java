/*
 * When run, builds an AdLoader on the points table's adView and starts it.
 */
package listeners;

import com.belmeria.nepalcricket.activity.PointsActivity;

import utils.AdLoader;

/** Loads the points table's banner, posted 3 s after the screen opens. */
public class PointsAdRunnable implements Runnable {
    private final PointsActivity activity;

    public PointsAdRunnable(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // adView is read here, when the post fires.
        new AdLoader(activity, activity.adView).load();
    }
}
