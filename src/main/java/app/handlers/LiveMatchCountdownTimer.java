/*
 * Keeps the live score screen updated through chained one-second rounds. Each finished round
 * either refreshes the upcoming-match countdown text or fetches the live score, then fetches the
 * scorecard. All reads and writes go through the activity's public fields, so its loader,
 * listeners, helpers and result view must be set before the first round starts.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.util.Log;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;

import helpers.CountdownTime;

/**
 * All the work happens in onFinish. Each round then starts and stores a fresh one-second round, so
 * activity.countDownTimer always holds the round now running.
 */
public class LiveMatchCountdownTimer extends CountDownTimer {

    public final ScoreBoardLiveActivity activity;

    public LiveMatchCountdownTimer(ScoreBoardLiveActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        try {
            if (activity.matchType.equals("upcoming")) {
                // Without a countdown extra, the text stays as it was for this round.
                if (activity.getIntent().getStringExtra("countdown") != null) {
                    long time = activity.timeHelper.millisUntil(activity.getIntent().getStringExtra("countdown"));
                    activity.countdownTime = new CountdownTime(activity, time);

                    // With zero days the days part is dropped, e.g. "Starts in : 2 hours 5 mins 9
                    // secs".
                    if (activity.countdownTime.getDays() == 0) {
                        activity.result.setText("Starts in : " + activity.countdownTime.getHours() + " hours " + activity.countdownTime.getMinutes() + " mins " + activity.countdownTime.getSeconds() + " secs");
                    } else {
                        activity.result.setText("Starts in : " + activity.countdownTime.getDays() + " days " + activity.countdownTime.getHours() + " hours " + activity.countdownTime.getMinutes() + " mins " + activity.countdownTime.getSeconds() + " secs");
                    }
                }
            } else {
                // seriesId and matchId fall back to 0 when the intent lacks them.
                activity.scoreDataLoader.fetchLiveScore(activity.liveScoreListener, activity.getIntent().getIntExtra("seriesId", 0), activity.getIntent().getIntExtra("matchId", 0));
            }
        } catch (Exception e) {
            // A null matchType or any other error above is only logged, so the scorecard fetch and
            // the next round still run.
            Log.d("errorr", e.toString());
        }
        // Runs every round, whatever the match type.
        activity.scoreDataLoader.fetchScorecard(activity.scorecardListener, activity.getIntent().getIntExtra("seriesId", 0), activity.getIntent().getIntExtra("matchId", 0));

        // Start the next one-second round so the screen keeps refreshing.
        activity.countDownTimer = new LiveMatchCountdownTimer(activity, 1000, 1000).start();
    }
}
