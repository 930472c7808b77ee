/*
 * Runnable that, when run, builds an AdLoader for the live activity and its adView and starts
 * loading.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;

import utils.AdLoader;

public class LiveStartTask implements Runnable {
    public final ScoreBoardLiveActivity activity;

    public LiveStartTask(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
