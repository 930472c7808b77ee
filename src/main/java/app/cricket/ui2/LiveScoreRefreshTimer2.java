/*
 * One-shot countdown. When it finishes, it fetches the live score again through the fragment's
 * liveScoreCallback and starts a new 1000 ms timer stored in refreshTimer, so the fetches repeat
 * until the fragment cancels the current timer.
 */
package app.cricket.ui2;

import android.os.CountDownTimer;

public class LiveScoreRefreshTimer2 extends CountDownTimer {

    public final LiveScoreFragment liveFragment;

    public LiveScoreRefreshTimer2(LiveScoreFragment liveFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.liveFragment = liveFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {


    }

    @Override
    public void onFinish() {

        // An exception from the fetch or the restart is swallowed, and the chain of timers then
        // ends.
        try {
            liveFragment.repository.fetchLiveScore(liveFragment.liveScoreCallback, liveFragment.seriesId, liveFragment.matchId);

            liveFragment.refreshTimer = new LiveScoreRefreshTimer2(liveFragment, 1000, 1000).start();
        } catch (Exception ignored) {

        }


        //here we fetch the match score again
    }
}
