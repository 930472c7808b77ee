package app.cricket.ui2;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * A one-shot 5 s countdown that repeats by starting a new timer each time it finishes. It fetches
 * the scorecard again on every finish.
 */
public class ScoreRefreshTimer extends CountDownTimer {
    public final SecondInningsFragment fragment;

    public ScoreRefreshTimer(SecondInningsFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Ticks are unused; only onFinish matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Do Nothing
    }

    @Override
    public void onFinish() {
        try {
            // reload the scorecard, then schedule the next refresh
            fragment.apiClient.fetchScorecard(fragment.scorecardCallback, fragment.seriesId, fragment.matchId);
            // Stored back so the fragment's onDestroy cancels this newest timer.
            fragment.refreshTimer = new ScoreRefreshTimer(fragment, 5_000, 1_000).start();
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
    }
}
