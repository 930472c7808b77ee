/*
 * Runnable that reloads the ad in ScheduleActivity's adView, creating a new AdLoader on every run
 * so it can be scheduled repeatedly.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.ScheduleActivity;
import utils.AdLoader;

public class ScheduleRefreshTask implements Runnable {

    public final ScheduleActivity activity;

    public ScheduleRefreshTask(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
