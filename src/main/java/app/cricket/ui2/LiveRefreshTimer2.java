/*
 * A one-shot CountDownTimer: when it finishes it fetches live matches and home data again for the
 * fragment, then starts and stores a new timer, repeating until onDestroy cancels the stored one.
 */
package app.cricket.ui2;

import android.os.CountDownTimer;

public class LiveRefreshTimer2 extends CountDownTimer {
    public final HomeFragment home;

    public LiveRefreshTimer2(HomeFragment home, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.home = home;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        home.liveScoreClient.fetchCurrentMatches(home.liveMatchesListener);
        home.dataClient.fetchHomeOne(home.homeListener);
        // The successor is stored before this timer ends, so onDestroy always finds the running
        // timer.
        home.refreshTimer = new LiveRefreshTimer2(home, 5000, 5000).start();
    }
}
