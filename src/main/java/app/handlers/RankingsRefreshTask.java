/*
 * Runnable that reloads the ad in RankingsActivity's adView, building a fresh AdLoader each time
 * it runs so it can be rescheduled.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.RankingsActivity;
import utils.AdLoader;

public class RankingsRefreshTask
        implements Runnable {
    public final RankingsActivity activity;

    public RankingsRefreshTask(RankingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(this.activity, this.activity.adView).load();
    }
}
