package app.cricket.ui2;

import android.os.CountDownTimer;

/**
 * This is a one-shot timer. Ticks do nothing; onFinish refetches current matches and starts a
 * fresh 10000 ms timer.
 */
public class MatchListRefreshTimer extends CountDownTimer {

    public final CurrentMatchesFragment matchFragment;

    public MatchListRefreshTimer(CurrentMatchesFragment matchFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.matchFragment = matchFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {


    }

    @Override
    public void onFinish() {




        matchFragment.repository.fetchCurrentMatches(matchFragment.currentMatchesCallback);

        // The new timer is stored on the fragment so that onDestroy cancels the newest one in the chain.
        matchFragment.refreshTimer = new MatchListRefreshTimer(matchFragment, 10000, 5000).start();

    }
}
