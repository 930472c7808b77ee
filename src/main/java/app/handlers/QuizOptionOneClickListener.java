/*
 * Handles a tap on the first quiz option (A). On the first answer to the current question, it
 * marks A as chosen, makes the quiz button fully opaque and compares A's text with the right
 * answer. It then shows A's correct or wrong marker and notifies QuizActivity.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.QuizActivity;

public final class QuizOptionOneClickListener
        implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizOptionOneClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The shared answerState gate is raised below, so once any option has been tapped, further
        // taps on any of the four options are ignored.
        if (this.activity.answerState == 0) {
            this.activity.optionALayout.setBackgroundResource(R.drawable.right_ans);
            this.activity.optionAText.setTextColor(Color.WHITE);
            this.activity.viewA.setVisibility(View.INVISIBLE);
            this.activity.optionALabel.setText("");
            this.activity.answerState++;
            this.activity.quizButton.setAlpha(1.0f);
            String rightAnswer = this.activity.remainingQuestions.get(this.activity.currentQuestionIndex).getRightAnswer();
            // The stored answer loses every "}" before an exact, case-sensitive comparison, so
            // "Six}" equals an option text of "Six".
            if (rightAnswer.replace("}", "").equals(this.activity.optionAText.getText().toString())) {
                this.activity.onCorrectAnswer();
                this.activity.oaCorrectView.setVisibility(View.VISIBLE);
            } else {
                this.activity.oaWrongView.setVisibility(View.VISIBLE);
                this.activity.onWrongAnswer();
            }
        }
    }
}
