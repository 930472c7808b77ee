/*
 * Handles a tap on the third quiz option (C). On the first answer to the current question, it
 * marks C as chosen, makes the quiz button fully opaque and compares C's text with the right
 * answer. It then shows C's correct or wrong marker and notifies QuizActivity.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.QuizActivity;

public final class QuizOptionThreeClickListener
        implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizOptionThreeClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // All four option listeners read and raise the same answerState, so only the first option
        // tapped for a question is scored.
        if (this.activity.answerState == 0) {
            this.activity.optionCLayout.setBackgroundResource(R.drawable.right_ans);
            this.activity.viewC.setVisibility(View.INVISIBLE);
            this.activity.optionCLabel.setText("");
            this.activity.optionCText.setTextColor(Color.WHITE);
            this.activity.answerState++;
            this.activity.quizButton.setAlpha(1.0f);
            String rightAnswer = this.activity.remainingQuestions.get(this.activity.currentQuestionIndex).getRightAnswer();
            // "}" characters are removed from the stored answer before the exact, case-sensitive
            // match, so "Six}" matches "Six".
            if (rightAnswer.replace("}", "").equals(this.activity.optionCText.getText().toString())) {
                this.activity.ocCorrectView.setVisibility(View.VISIBLE);
                this.activity.onCorrectAnswer();
            } else {
                this.activity.ocWrongView.setVisibility(View.VISIBLE);
                this.activity.onWrongAnswer();
            }
        }
    }
}
