/*
 * A one-shot CountDownTimer that does its work only on finish. It recomputes the time left to the
 * activity's "countdown" extra, writes it to the fragment's text, and starts the next one-second
 * timer in fragment.timer.
 */
package app.cricket.ui2;

import android.os.CountDownTimer;
import android.util.Log;

import helpers.CountdownTime;

public class MatchCountdownTimer extends CountDownTimer {
    public final CountdownFragment fragment;

    public MatchCountdownTimer(CountdownFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        try {
            long millisLeft = fragment.dateFormatter.millisUntil(fragment.requireActivity().getIntent().getStringExtra("countdown"));
            fragment.countdownTime = new CountdownTime(fragment.requireContext(), millisLeft);
            // Days are dropped from the text when they are zero: 0 days, 2 hours, 5 mins and 9
            // secs give "2 hours 5 mins 9 secs".
            if (fragment.countdownTime.getDays() == 0) {
                fragment.countdownText.setText(fragment.countdownTime.getHours() +
                        " hours " + fragment.countdownTime.getMinutes() +
                        " mins " + fragment.countdownTime.getSeconds() + " secs");
            } else {
                fragment.countdownText.setText(fragment.countdownTime.getDays() +
                        " days " + fragment.countdownTime.getHours() +
                        " hours " + fragment.countdownTime.getMinutes() +
                        " mins " + fragment.countdownTime.getSeconds() + " secs");
            }
            fragment.timer = new MatchCountdownTimer(fragment, 1000, 1000).start();
        } catch (Exception e) {
            // Any failure, such as requireActivity on a detached fragment, lands here before the
            // next timer starts, which ends the chain.
            Log.d("devlog", e.getLocalizedMessage());
        }
    }
}
