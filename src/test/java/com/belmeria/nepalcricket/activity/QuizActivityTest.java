/*
 * Plays the quiz screen with questions written to the test database under quiz/q0, q1 and so on,
 * each as one string holding the question, four numbered options and the right answer. started
 * writes them and waits for the quiz layout to appear. tap finds an option by its shown text,
 * because the on-screen order of the options is shuffled, and answer reads the right option of the
 * current question. The tests cover scoring, the result dialog, the stored high score, the
 * per-question timer and back handling.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmeria.nepalcricket.Model.QuizModel;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private static QuizActivity start(String... questions) {
        return started(questions).get();
    }

    private static ActivityController<QuizActivity> started(String... questions) {
        // Reset first; then each question is written as the question child of its own q<i> node,
        // all before the activity is built.
        FirebaseDatabase.resetForTesting();
        for (int i = 0; i < questions.length; i++) {
            FirebaseDatabase.getInstance().getReference().child("quiz").child("q" + i).child("question").setValue(questions[i]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
        ActivityController<QuizActivity> quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        // Tests read questions and options only after the quiz layout has become visible.
        Wait.until(() -> quiz.get().quizLayout.getVisibility() == View.VISIBLE);
        return quiz;
    }

    /** Taps the on-screen option that reads text; returns its tick and cross views. */
    private static View[] tap(QuizActivity a, String text) {
        // The four texts, layouts and tick/cross pairs share indexes, so the option whose text
        // matches is clicked through its layout and its marks are returned as {tick, cross}.
        TextView[] texts = {a.optionAText, a.optionBText, a.optionCText, a.optionDText};
        View[] layouts = {a.optionALayout, a.optionBLayout, a.optionCLayout, a.optionDLayout};
        View[][] marks = {{a.oaCorrectView, a.oaWrongView}, {a.obCorrectView, a.obWrongView},
                {a.ocCorrectView, a.ocWrongView}, {a.odCorrectView, a.odWrongView}};
        for (int i = 0; i < 4; i++) {
            if (texts[i].getText().toString().equals(text)) {
                layouts[i].performClick();
                return marks[i];
            }
        }
        throw new AssertionError("no option " + text);
    }

    private static String answer(QuizActivity a) {
        // Any "}" in the stored right answer is stripped so that it matches the option text on
        // screen.
        return a.remainingQuestions.get(a.currentQuestionIndex).getRightAnswer().replace("}", "");
    }

    @Test
    public void playsARoundToCongratulationsKeepsTheHighScoreAndLeavesOnTheSecondBack() {
        QuizActivity a = start("Who won?1.Nepal,2.Oman,3.UAE,4.Kenya,Rightans.Nepal",
                "How many overs?1.10,2.20,3.50,4.90,Rightans.50");
        assertEquals(2, a.remainingQuestions.size());
        assertFalse(a.quizButton.isEnabled());

        // A right answer shows the tick, adds 10 to the score and enables the button; pressing the
        // button removes the answered question, which leaves one.
        View[] marks = tap(a, answer(a));
        assertEquals(View.VISIBLE, marks[0].getVisibility());
        assertEquals("10", a.scoreText.getText().toString());
        assertTrue(a.quizButton.isEnabled());
        a.quizButton.performClick();
        assertEquals("Next", a.quizButton.getText().toString());
        assertEquals(1, a.remainingQuestions.size());

        tap(a, answer(a));
        assertTrue(a.resultDialog.isShowing());
        assertEquals("Congratulations", a.dialogTitleText.getText().toString());
        assertEquals("20", a.dialogScoreText.getText().toString());
        // Two right answers give 20, with no stored score before, so 20 is saved as a string under
        // highScore in the Quiz preferences and shown in the high score text.
        assertEquals("20", a.getSharedPreferences("Quiz", 0).getString("highScore", ""));
        assertEquals("High Score: 20", a.highScoreText.getText().toString());

        // Restart puts the score back to 0 and loads both questions again.
        a.restartLayout.performClick();
        assertFalse(a.resultDialog.isShowing());
        assertEquals("0", a.scoreText.getText().toString());
        assertEquals(2, a.remainingQuestions.size());
        assertEquals(View.VISIBLE, a.quizButton.getVisibility());

        // The first back does not leave the screen; only the second one finishes it.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDocumentIsCutIntoQuestionFourShuffledOptionsAndTheRightAnswer() {
        QuizActivity a = start("Which team is from Kathmandu?1.Lalitpur,2.Kathmandu Gurkhas,3.Pokhara,4.Chitwan,Rightans.Kathmandu Gurkhas");
        QuizModel q = a.remainingQuestions.get(0);
        assertEquals("Lalitpur", q.getOptionA());
        assertEquals("Kathmandu Gurkhas", q.getOptionB());
        assertEquals("Pokhara", q.getOptionC());
        assertEquals("Chitwan", q.getOptionD());
        assertEquals("Kathmandu Gurkhas", q.getRightAnswer().replace("}", ""));
        assertEquals("Which team is from Kathmandu?", a.questionText.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("Lalitpur", "Kathmandu Gurkhas", "Pokhara", "Chitwan")),
                new HashSet<>(Arrays.asList(a.optionAText.getText().toString(), a.optionBText.getText().toString(),
                        a.optionCText.getText().toString(), a.optionDText.getText().toString())));
    }

    @Test
    public void aWrongAnswerOrTheTimeOutEndsTheRoundAndALowerScoreKeepsTheHighScore() {
        // Committed before start so that the activity reads 30 as the high score when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("Quiz", 0).edit().putString("highScore", "30").commit();
        QuizActivity a = start("Who won?1.Nepal,2.Oman,3.UAE,4.Kenya,Rightans.Nepal",
                "How many overs?1.10,2.20,3.50,4.90,Rightans.50");
        assertEquals("High Score: 30", a.highScoreText.getText().toString());

        tap(a, answer(a));
        assertEquals("10", a.scoreText.getText().toString());
        // A score of 10 is below 30, so the stored high score stays unchanged.
        assertEquals("30", a.getSharedPreferences("Quiz", 0).getString("highScore", ""));
        a.quizButton.performClick();

        // Which question comes first is not fixed, so the wrong option is chosen for whichever
        // question is current: "10" for the overs question, "Oman" otherwise.
        String wrong = answer(a).equals("50") ? "10" : "Oman";
        View[] marks = tap(a, wrong);
        assertEquals(View.VISIBLE, marks[1].getVisibility());
        assertTrue(a.resultDialog.isShowing());
        assertEquals("Opps It's Incorrect", a.dialogTitleText.getText().toString());
        assertEquals("10", a.dialogScoreText.getText().toString());
        assertEquals("Restart", a.quizButton.getText().toString());

        a.restartLayout.performClick();
        assertEquals("Try Again", a.dialogButtonText.getText().toString());
        assertEquals("0", a.scoreText.getText().toString());
        assertFalse(a.resultDialog.isShowing());

        // After the restart the question timer runs again: no dialog at 19 seconds, then a
        // time-out dialog by 21 seconds, with score 0 and the progress bar down to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(a.resultDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.resultDialog.isShowing());
        assertEquals("Oops Time Out", a.dialogTitleText.getText().toString());
        assertEquals("0", a.dialogScoreText.getText().toString());
        assertEquals(0, a.quizProgress.getProgress());
    }

    /** The screen closed while a question runs: its timer ends too and opens no result dialog. */
    @Test
    public void aClosedScreenOpensNoTimeOutDialog() {
        ActivityController<QuizActivity> quiz = started("Who won?1.Nepal,2.Oman,3.UAE,4.Kenya,Rightans.Nepal");
        quiz.pause().stop().destroy();
        // Twenty-one seconds is past the point where the time-out dialog appeared in the previous
        // test, so any timer still running would have opened it by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(quiz.get().resultDialog.isShowing());
    }
}
