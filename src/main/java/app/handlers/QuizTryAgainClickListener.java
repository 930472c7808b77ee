/*
 * Click handler that sets dialogButtonText to "Try Again" and then calls QuizActivity.resetQuiz on
 * the same activity, in that order.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.QuizActivity;

public class QuizTryAgainClickListener
        implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizTryAgainClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialogButtonText.setText("Try Again");
                QuizActivity.resetQuiz(activity);
    }
}
