/*
 * Repeats the scorecard load for FirstInningScoreboardFragment. When a countdown ends, it asks the
 * fragment's contentApi for the scorecard of the fragment's seriesId and matchId, delivered to
 * scorecardCallback. It then starts the next five-second countdown and stores it in
 * fragment.timer. Cancelling whatever timer that field holds ends the chain.
 */
package app.cricket.ui2;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * Fires once, after millisInFuture; onFinish starts a new 5-second timer, so refreshes repeat
 * until the fragment's refreshTimer is cancelled.
 */
public class FirstInningRefreshTimer extends CountDownTimer {
    public final FirstInningScoreboardFragment fragment;

    public FirstInningRefreshTimer(FirstInningScoreboardFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Ticks are ignored; only the end of each countdown triggers work.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        try {
            // Reload the scorecard, then schedule the next refresh
            this.fragment.contentApi.fetchScorecard(this.fragment.scorecardCallback, this.fragment.seriesId, this.fragment.matchId);
            // Storing each new timer in the fragment's field lets one cancel call stop the current
            // step of the chain.
            this.fragment.timer = new FirstInningRefreshTimer(this.fragment, 5000L, 1000L).start();
        } catch (Exception e) {
            // If the fetch or the new timer throws, the error is logged and no next timer starts,
            // so the refreshing ends.
            Log.d("error", e.toString());
        }

    }
}
