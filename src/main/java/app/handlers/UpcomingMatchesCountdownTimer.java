/*
 * Runs the upcoming-match countdown as a chain of short timers. When one finishes, it recomputes
 * the time left until the start time held in the activity's "countdown" intent extra, stores it as
 * the activity's countdownTime and starts another one-second timer of this class. The activity
 * therefore gets a fresh countdownTime about every second, and countdownTimer refers to the newest
 * timer.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.util.Log;

import com.belmeria.nepalcricket.activity.UpcomingMatchesActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import helpers.CountdownTime;

public class UpcomingMatchesCountdownTimer extends CountDownTimer {
    public final UpcomingMatchesActivity activity;

    public UpcomingMatchesCountdownTimer(UpcomingMatchesActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    /**
     * Ticks do nothing, because all work happens when each timer ends.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Long remainingMillis = null;
        String startTime = this.activity.getIntent().getStringExtra("countdown");

        try {
            // The pattern expects a UTC time with milliseconds and a literal Z. A missing extra or
            // any other format throws and is handled by the catch below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = dateFormat.parse(startTime);
            Long startTimeLong = date.getTime();
            Long currentTimeLong = System.currentTimeMillis();

            // For a start 90 seconds ahead this gives 90000, and once the start has passed the
            // result turns negative.
            remainingMillis = startTimeLong - currentTimeLong;

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("tester", e.getLocalizedMessage());
            // No start time to count to: no successor is started, so the countdown ends.
            return;
        }
        this.activity.countdownTime = new CountdownTime(this.activity, remainingMillis);
        Log.d("tester", "Starts in " + this.activity.countdownTime.getDays() + " days " + this.activity.countdownTime.getHours() + " hours " + this.activity.countdownTime.getMinutes() + " mins " + this.activity.countdownTime.getSeconds() + " sec ");

        // A 1000 ms timer with a 1000 ms interval finishes after one second, which runs onFinish
        // again and continues the cycle.
        this.activity.countdownTimer = new UpcomingMatchesCountdownTimer(this.activity, 1000, 1000).start();
    }

}
