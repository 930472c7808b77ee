/*
 * Handles a tap on the fourth quiz option (D). On the first answer to the current question, it
 * marks D as chosen, makes the quiz button fully opaque and checks D's text against the question's
 * right answer. It then shows D's correct or wrong marker and reports the result to QuizActivity.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.QuizActivity;

public final class QuizOptionFourClickListener
        implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizOptionFourClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // answerState is shared by all four option listeners and is raised here, so only the first
        // tap on any option counts while it stays non-zero.
        if (this.activity.answerState == 0) {
            this.activity.optionDLayout.setBackgroundResource(R.drawable.right_ans);
            this.activity.optionDLabel.setText("");
            this.activity.viewD.setVisibility(View.INVISIBLE);
            this.activity.optionDText.setTextColor(Color.WHITE);
            this.activity.answerState++;
            this.activity.quizButton.setAlpha(1.0f);
            String rightAnswer = this.activity.remainingQuestions.get(this.activity.currentQuestionIndex).getRightAnswer();
            // Every "}" is removed from the stored answer before an exact, case-sensitive match,
            // so "Six}" matches an option reading "Six".
            if (rightAnswer.replace("}", "").equals(this.activity.optionDText.getText().toString())) {

                this.activity.odCorrectView.setVisibility(View.VISIBLE);
                this.activity.onCorrectAnswer();
            } else {
                this.activity.odWrongView.setVisibility(View.VISIBLE);
                this.activity.onWrongAnswer();
            }
        }
    }
}
