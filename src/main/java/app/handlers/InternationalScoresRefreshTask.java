/*
 * Runnable that reloads the ad in the InternationalScores screen's adView, creating a new AdLoader
 * on every run so it can be rescheduled.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.InternationalScores;
import utils.AdLoader;

public class InternationalScoresRefreshTask implements Runnable {

    public final InternationalScores activity;

    public InternationalScoresRefreshTask(InternationalScores activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
