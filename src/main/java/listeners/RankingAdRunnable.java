/*
 * When run, wraps RankingActivity's adView in a new AdLoader and starts the load.
 */
package listeners;

import com.belmeria.nepalcricket.activity.RankingActivity;

import utils.AdLoader;

public class RankingAdRunnable implements Runnable {
    public final RankingActivity activity;

    public RankingAdRunnable(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // adView is read at run time.
        new AdLoader(activity, activity.adView).load();
    }
}
