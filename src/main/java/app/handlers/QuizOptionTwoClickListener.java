/*
 * Handles a tap on the second quiz option (B). On the first answer to the current question, it
 * marks B as chosen, makes the quiz button fully opaque and checks B's text against the right
 * answer. It then shows B's correct or wrong marker and notifies QuizActivity.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.QuizActivity;

public final class QuizOptionTwoClickListener
        implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizOptionTwoClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // answerState is shared with the other option listeners and incremented below, so later
        // taps on any option are ignored while it is non-zero.
        if (this.activity.answerState == 0) {
            this.activity.optionBLayout.setBackgroundResource(R.drawable.right_ans);
            this.activity.viewB.setVisibility(View.INVISIBLE);
            this.activity.optionBLabel.setText("");
            this.activity.optionBText.setTextColor(Color.WHITE);
            this.activity.answerState++;
            this.activity.quizButton.setAlpha(1.0f);
            String rightAnswer = this.activity.remainingQuestions.get(this.activity.currentQuestionIndex).getRightAnswer();
            // The answer is compared exactly and case-sensitively after every "}" is removed, so
            // "Six}" matches an option reading "Six".
            if (rightAnswer.replace("}", "").equals(this.activity.optionBText.getText().toString())) {
                this.activity.obCorrectView.setVisibility(View.VISIBLE);
                this.activity.onCorrectAnswer();
            } else {
                this.activity.obWrongView.setVisibility(View.VISIBLE);
                this.activity.onWrongAnswer();
            }
        }
    }
}
