/*
 * Runnable that reloads the ad in UpcomingMatchesActivity's adView, creating a new AdLoader on
 * every run so it can be scheduled repeatedly.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.UpcomingMatchesActivity;
import utils.AdLoader;

public class UpcomingMatchesRefreshTask implements Runnable {
    public final UpcomingMatchesActivity activity;

    public UpcomingMatchesRefreshTask(UpcomingMatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
