/*
 * Runnable that reloads the ad in SquadActivity's adView, building a fresh AdLoader on every run
 * so it can be rescheduled.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.SquadActivity;
import utils.AdLoader;

public class SquadRefreshTask implements Runnable {
    public final SquadActivity activity;

    public SquadRefreshTask(SquadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
