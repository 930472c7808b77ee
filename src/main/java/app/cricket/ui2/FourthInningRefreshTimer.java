/*
 * Keeps ScorecardFragment's scorecard current by chaining countdowns. Each finish asks
 * owner.repository for the scorecard of owner.seriesId and owner.matchId, with
 * owner.scorecardCallback receiving the answer. It then creates and starts the next timer.
 */
package app.cricket.ui2;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * Repeats the scorecard fetch: on finish it fetches, then starts a fresh 5000 ms (1000 * 5) timer
 * whose one-second ticks are ignored.
 */
public class FourthInningRefreshTimer extends CountDownTimer {

    public final ScorecardFragment owner;
    public FourthInningRefreshTimer(ScorecardFragment scorecardFragment,
                          final long millisInFuture,
                          final long countDownInterval) {
        // countDownInterval only sets how often onTick runs, and onTick does nothing, so only
        // millisInFuture matters.
        super(millisInFuture, countDownInterval);
        this.owner = scorecardFragment;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Do Nothing
    }

    @Override
    public void onFinish() {

        try {

            owner.repository.fetchScorecard(owner.scorecardCallback, owner.seriesId, owner.matchId);
            // The new timer is stored in owner.refreshTimer so the owner can cancel the chain. If
            // fetchScorecard throws, no new timer starts and the repeating stops.
            owner.refreshTimer = new FourthInningRefreshTimer(owner, 1000 * 5, 1000);
            // The timer is assigned before start, so owner.refreshTimer already refers to the
            // running timer if the owner cancels it.
            owner.refreshTimer.start();

        }catch (Exception e){
            // The exception goes to the log under the tag "error" and is not passed on.
            Log.d("error", e.toString());

        }
    }
}
