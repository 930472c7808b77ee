package app.cricket.ui2;

import android.os.CountDownTimer;

/**
 * Re-fetches live data every 5 seconds. Each finish starts a new timer and hands it to the
 * fragment, which cancels it when its view is destroyed.
 */
public class LiveRefreshTimer extends CountDownTimer {
    public final LiveCricketFragment fragment;

    public LiveRefreshTimer(LiveCricketFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        fragment.contentApi.fetchHomeTwo(fragment.liveCallback);
        fragment.refreshTimer = new LiveRefreshTimer(fragment, 5000, 500).start();
    }
}
