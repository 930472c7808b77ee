/*
 * Runnable that, when run, starts an AdLoader on the scoreboard activity's adView.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.ScoreBoardActivity;

import utils.AdLoader;

public class ScoreBoardStartTask implements Runnable {
    public final ScoreBoardActivity activity;

    public ScoreBoardStartTask(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
