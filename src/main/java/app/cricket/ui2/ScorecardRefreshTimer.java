/*
 * Polls the scorecard by chaining countdowns. Each timer runs 5 seconds, ticking once a second and
 * doing nothing on a tick. When it finishes, it fetches again through the fragment's public client
 * and callback, then installs and starts a fresh timer.
 */
package app.cricket.ui2;

import android.os.CountDownTimer;
import android.util.Log;

public class ScorecardRefreshTimer extends CountDownTimer {

    public final ThirdInningScoreboardFragment fragment;

    public ScorecardRefreshTimer(ThirdInningScoreboardFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment=fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        try {
            fragment.scoreApiClient.fetchScorecard(fragment.scorecardCallback, fragment.seriesId, fragment.matchId);
            // Storing the successor in fragment.refreshTimer lets the fragment's onDestroy cancel
            // whichever timer is counting down. If fetchScorecard throws, the catch runs before
            // this line, no successor is made, and polling stops.
            fragment.refreshTimer = new ScorecardRefreshTimer(fragment, 5000, 1000);
            fragment.refreshTimer.start();
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

    }
}
