/*
 * Runnable that reloads the ad in CompetitionsActivity's adView, building a fresh AdLoader each
 * time it runs so it can be scheduled repeatedly.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.CompetitionsActivity;
import utils.AdLoader;

public class CompetitionsRefreshTask implements Runnable {

    public final CompetitionsActivity activity;

    public CompetitionsRefreshTask(CompetitionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
