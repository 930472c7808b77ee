/*
 * Runs a timed multiple-choice quiz whose questions are read once from the Firestore "quiz"
 * collection into remainingQuestions while a loading dialog blocks the screen. One question is
 * picked at random, its four options are shuffled across the four on-screen slots, and a countdown
 * starts. The option slots get listener objects built with this activity, and onCorrectAnswer and
 * onWrongAnswer update the score, the stored high score and the result dialog, and stop the timer.
 * The quiz button then moves the current question into answeredQuestions and either loads another
 * random one, restarts through resetQuiz, or leaves the screen.
 */
package com.belmeria.nepalcricket.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.belmeria.nepalcricket.Model.QuizModel;
import com.belmeria.nepalcricket.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import app.handlers.QuizOptionOneClickListener;
import app.handlers.QuizOptionTwoClickListener;
import app.handlers.QuizOptionThreeClickListener;
import app.handlers.QuizOptionFourClickListener;
import app.handlers.QuizTryAgainClickListener;

public class QuizActivity extends AppCompatActivity {

    public RoundedHorizontalProgressBar quizProgress;
    /**
     * quizButton's text ("Next" or "Restart") is what its click handler branches on, so changing
     * that text changes what the next click does.
     */
    public TextView questionText, optionAText, optionBText, optionCText, optionDText, quizButton, scoreText, highScoreText, dialogButtonText, dialogTitleText, dialogScoreText;
    public TextView optionALabel, optionBLabel, optionCLabel, optionDLabel;
    public View viewA, viewB, viewC, viewD, oaCorrectView, obCorrectView, ocCorrectView, odCorrectView, oaWrongView, obWrongView, ocWrongView, odWrongView;
    public ConstraintLayout quizLayout;

    public LinearLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, restartLayout;

    public ImageView backButton;

    public Dialog loadingDialog, resultDialog;
    public CountDownTimer countDownTimer;
    /**
     * timeLeft counts 100 ms ticks, not seconds, once startTimer runs; currentQuestionIndex always
     * indexes remainingQuestions and is redrawn whenever that list shrinks or refills.
     */
    public int highScore, timeLeft = 20, answerState = 0, score = 0, currentQuestionIndex = new Random().nextInt(6), backPressedState = 0, optionAIndex, optionBIndex, optionCIndex, optionDIndex;

    public FirebaseFirestore firestore;
    /**
     * Together, remainingQuestions and answeredQuestions hold every loaded question exactly once;
     * a question moves to answeredQuestions when the quiz button is pressed, and resetQuiz moves
     * them all back.
     */
    public ArrayList<QuizModel> remainingQuestions = new ArrayList<>();
    public ArrayList<QuizModel> answeredQuestions = new ArrayList<>();


    /**
     * Static helper taking the activity explicitly, so outside classes holding a QuizActivity can
     * restart the round; it clears the score and answer state, returns every answered question to
     * the pool, and loads a fresh random question.
     */
    public static void resetQuiz(QuizActivity activity) {
        activity.score = 0;
        activity.answerState = 0;
        for (int i = 0; i < activity.answeredQuestions.size(); i++) {
            activity.remainingQuestions.add(activity.answeredQuestions.get(i));
        }
        activity.answeredQuestions.clear();
        // The new index is bounded by the refilled list size, as the first question's is.
        activity.currentQuestionIndex = new Random().nextInt(activity.remainingQuestions.size());
        // The button goes back to "Next" because onWrongAnswer left it at "Restart", and becomes
        // visible again because a finished round hides it.
        activity.quizButton.setText("Next");
        activity.quizButton.setVisibility(View.VISIBLE);
        activity.scoreText.setText("0");
        activity.resultDialog.dismiss();
        activity.loadQuestion();
    }

    @Override

    public void onBackPressed() {
        // backPressedState works as a two-press exit: the first press only warns and arms the
        // flag, and a second press within 1500 ms leaves the screen.
        if (backPressedState==0){
            Snackbar.make(quizButton, "Press back again to exit", Snackbar.LENGTH_SHORT).show();
            backPressedState = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedState = 0;
                }
            }, 1500);
        } else if(backPressedState==1){
            // The timer is stopped on exit so its onFinish cannot later show the result dialog.
            super.onBackPressed();
            countDownTimer.cancel();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        loadingDialog = new Dialog(this, R.style.dialog);


        optionAText = findViewById(R.id.optionA);
        optionBText = findViewById(R.id.optionB);
        optionCText = findViewById(R.id.optionC);
        optionDText = findViewById(R.id.optionD);
        highScoreText = findViewById(R.id.highScore);
        quizButton = findViewById(R.id.quizBtn);
        quizLayout = findViewById(R.id.quizLayout);

        optionALayout = findViewById(R.id.optionALayout);
        optionBLayout = findViewById(R.id.optionBLayout);
        optionCLayout = findViewById(R.id.optionCLayout);
        optionDLayout = findViewById(R.id.optionDLayout);
        questionText = findViewById(R.id.questionQuiz);
        viewA = findViewById(R.id.viewA);
        viewB = findViewById(R.id.viewB);
        viewC = findViewById(R.id.viewC);
        viewD = findViewById(R.id.viewD);
        oaCorrectView = findViewById(R.id.oaCorrect);
        obCorrectView = findViewById(R.id.obCorrect);
        ocCorrectView = findViewById(R.id.ocCorrect);
        odCorrectView = findViewById(R.id.odCorrect);
        oaWrongView = findViewById(R.id.oaWrong);
        obWrongView = findViewById(R.id.obWrong);
        ocWrongView = findViewById(R.id.ocWrong);
        odWrongView = findViewById(R.id.odWrong);
        optionALabel = findViewById(R.id.oa);
        optionBLabel = findViewById(R.id.ob);
        optionCLabel = findViewById(R.id.oc);
        optionDLabel = findViewById(R.id.od);
        backButton = findViewById(R.id.backBtn);

        scoreText = findViewById(R.id.score);

        firestore = FirebaseFirestore.getInstance();

        resultDialog = new Dialog(this, R.style.dialog);
        resultDialog.setContentView(R.layout.quizdialog);
        restartLayout = resultDialog.findViewById(R.id.quizRestart);
        dialogButtonText = resultDialog.findViewById(R.id.dialogBtnText);
        dialogTitleText = resultDialog.findViewById(R.id.dialogTitle);
        dialogScoreText = resultDialog.findViewById(R.id.dialogScore);
        // Neither dialog can be dismissed by the user, so the loading dialog stays up until the
        // Firestore read completes, and the result dialog stays up until one of its own actions
        // runs.
        resultDialog.setCancelable(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.score_show_dialog);

        quizProgress = findViewById(R.id.quizProgress);
        loadingDialog.show();

        restartLayout.setOnClickListener(new QuizTryAgainClickListener(this));


        Typeface font = ResourcesCompat.getFont(this, R.font.gilroy_font);
        optionALabel.setTypeface(font);
        optionBLabel.setTypeface(font);
        optionCLabel.setTypeface(font);
        optionDLabel.setTypeface(font);

        // The high score is stored as a string under "highScore" in the "Quiz" preferences; a
        // missing or empty value starts it at 0.
        if (getSharedPreferences("Quiz", MODE_PRIVATE).getString("highScore", "") != null && !getSharedPreferences("Quiz", MODE_PRIVATE).getString("highScore", "").equals("")) {
            highScore = Integer.parseInt(getSharedPreferences("Quiz", MODE_PRIVATE).getString("highScore", ""));
        } else {
            highScore = 0;
        }


        highScoreText.setText("High Score: " + highScore);


        // Loading is asynchronous: the quiz layout, the first question and the timer are only set
        // up inside this callback, after the loading dialog was shown above.
        firestore.collection("quiz").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot questionSnapshot : task.getResult()) {
                        String question = "";
                        String optionA = "";
                        String optionB = "";
                        String optionC = "";
                        String optionD = "";
                        String rightAnswer = "";

                        // the question fields are cut out of the map's string form
                        Map<String, Object> data = questionSnapshot.getData();

                        // Each question document is flattened through its Map string form and
                        // sliced by text markers: the option values lie between "1.", ",2.",
                        // ",3.", ",4." and ",Rightans.", and the right answer is everything after
                        // ",Rightans." (10 characters skipped).
                        question = data.toString();
                        optionA = question.substring(question.indexOf("1.")+2,question.indexOf(",2."));
                        optionB = question.substring(question.indexOf(",2.")+3,question.indexOf(",3."));
                        optionC = question.substring(question.indexOf(",3.")+3,question.indexOf(",4."));
                        optionD = question.substring(question.indexOf(",4.")+3,question.indexOf(",Rightans."));
                        rightAnswer = question.substring(question.indexOf(",Rightans.")+10);
                        // The question text is everything up to and including the first "?", so it
                        // still starts with the Map's "{question=" prefix, which is stripped
                        // whenever it is shown.
                        question = question.substring(0,question.indexOf("?")+1);

                        QuizModel quizModel = new QuizModel(question,optionA,optionB,optionC,optionD,rightAnswer);
                        remainingQuestions.add(quizModel);
                    }

                    // The index is drawn only after every document has been added, so it lies in
                    // 0..size-1 of the full list.
                    currentQuestionIndex = new Random().nextInt(remainingQuestions.size());
                    questionText.setText(remainingQuestions.get(currentQuestionIndex).getQuestion().replace("{question=", ""));
                    shuffleOptions();
                    quizLayout.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                    startTimer();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);
                } else {
                    // A failed read leaves no questions to play: the loading dialog closes, and so does the screen.
                    loadingDialog.dismiss();
                    finish();
                }
            }
        });


        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onBackPressed();
            }
        });


        // The quiz button stays dimmed and disabled until an answer handler enables it, so no
        // question can be skipped unanswered.
        quizButton.setAlpha(0.5f);
        quizButton.setEnabled(false);

        optionALayout.setOnClickListener(new QuizOptionOneClickListener(this));
        optionBLayout.setOnClickListener(new QuizOptionTwoClickListener(this));
        optionCLayout.setOnClickListener(new QuizOptionThreeClickListener(this));
        optionDLayout.setOnClickListener(new QuizOptionFourClickListener(this));


        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(QuizActivity.this, R.anim.animation);
                quizButton.startAnimation(animation);


                //add the question to answered list and remove from remaining list
                answeredQuestions.add(remainingQuestions.get(currentQuestionIndex));
                // The current question is moved to answeredQuestions before the button text is
                // checked, so every branch, including Restart, starts from a list without it.
                remainingQuestions.remove(currentQuestionIndex);

                if (quizButton.getText().toString().equals("Next")) {
                    answerState = 0;
                    // A new random index is drawn because removal shifted the list; for example,
                    // with 5 questions left and index 4 just removed, 4 would now be out of range.
                    currentQuestionIndex = new Random().nextInt(remainingQuestions.size());
                    loadQuestion();
                } else if (quizButton.getText().toString().equals("Restart")) {
                    // Restart is reached after a wrong answer, when onWrongAnswer has set the
                    // button text.
                    resetQuiz(QuizActivity.this);
                } else {
                    onBackPressed();
                }
            }
        });

    }

    /**
     * Adds 10 points per correct answer and saves the score as the new high score whenever it ties
     * or beats it; for example, with high score 30, going from 20 to 30 rewrites "30".
     */
    public final void onCorrectAnswer() {
        quizButton.setEnabled(true);
        score += 10;
        if (score >= highScore) {
            highScoreText.setText("High Score: " + score);
            highScore = score;
            SharedPreferences.Editor pref = getSharedPreferences("Quiz", MODE_PRIVATE).edit();
            pref.putString("highScore", String.valueOf(score));
            pref.apply();
        }
        scoreText.setText(""+score);
        // A size of 1 means the question just answered is the last one still in
        // remainingQuestions, so the round ends with the "Play Again" dialog and the Next button
        // is hidden.
        if(remainingQuestions.size() == 1){
            dialogTitleText.setText("Congratulations");
            dialogButtonText.setText("Play Again");
            dialogScoreText.setText(String.valueOf(score));
            quizButton.setVisibility(View.INVISIBLE);
            resultDialog.show();
        }

        countDownTimer.cancel();

    }

    /**
     * Ends the round: shows the result dialog with the current score and turns the quiz button
     * into "Restart", so its next click runs resetQuiz.
     */
    public final void onWrongAnswer() {
        quizButton.setEnabled(true);
        dialogTitleText.setText("Opps It's Incorrect");
        dialogScoreText.setText(String.valueOf(score));
        resultDialog.show();
        countDownTimer.cancel();

        quizButton.setText("Restart");

    }

    /**
     * A question's timer ends with the screen, so its onFinish shows no dialog after that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each call builds a new timer and overwrites countDownTimer; timeLeft starts at 200 and loses
     * one per 100 ms tick, and that count is written to the progress bar.
     */
    public final void startTimer() {
        int totalTime = 20;
        timeLeft = totalTime * 10;

        // The timer runs 20 × 1010 = 20200 ms, a little longer than 200 ticks of 100 ms, so the
        // bar can reach its lowest step before onFinish fires.
        countDownTimer = new CountDownTimer(totalTime * 1010, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft--;
                // Positive values only are written here; the bar is zeroed in onFinish.
                if (timeLeft > 0) {
                    quizProgress.setProgress(timeLeft);
                }


            }

            @Override
            public void onFinish() {
                // A timeout shows the same result dialog as a wrong answer but leaves the button
                // text unchanged.
                quizProgress.setProgress(0);
                dialogTitleText.setText("Oops Time Out");
                dialogScoreText.setText(String.valueOf(score));
                resultDialog.show();

            }
        };

        countDownTimer.start();
    }



    /**
     * Precondition: currentQuestionIndex must already point into remainingQuestions; every option
     * slot is returned to its neutral look, with markers hidden and the button disabled, before
     * the question is shown and a new timer started.
     */
    public final void loadQuestion() {

        quizButton.setEnabled(false);
        quizButton.setAlpha(0.5f);
        optionALayout.setBackgroundResource(R.drawable.quizstroke);
        optionBLayout.setBackgroundResource(R.drawable.quizstroke);
        optionCLayout.setBackgroundResource(R.drawable.quizstroke);
        optionDLayout.setBackgroundResource(R.drawable.quizstroke);
        viewA.setVisibility(View.VISIBLE);
        viewB.setVisibility(View.VISIBLE);
        viewC.setVisibility(View.VISIBLE);
        viewD.setVisibility(View.VISIBLE);
        optionAText.setTextColor(Color.BLACK);
        optionBText.setTextColor(Color.BLACK);
        optionCText.setTextColor(Color.BLACK);
        optionDText.setTextColor(Color.BLACK);
        oaCorrectView.setVisibility(View.GONE);
        obCorrectView.setVisibility(View.GONE);
        ocCorrectView.setVisibility(View.GONE);
        odCorrectView.setVisibility(View.GONE);
        oaWrongView.setVisibility(View.GONE);
        obWrongView.setVisibility(View.GONE);
        ocWrongView.setVisibility(View.GONE);
        odWrongView.setVisibility(View.GONE);

        optionALabel.setText("A");
        optionBLabel.setText("B");
        optionCLabel.setText("C");
        optionDLabel.setText("D");

        questionText.setText(remainingQuestions.get(currentQuestionIndex).getQuestion().replace("{question=", ""));
        shuffleOptions();
        startTimer();


    }



    /**
     * Assigns each slot A–D a distinct number from 1 to 4 naming which model option it shows, and
     * keeps the numbers in optionAIndex..optionDIndex after this returns. For example, draws of 3,
     * 1, 4, 2 make slot A show optionC, B optionA, C optionD and D optionB.
     */
    public final void shuffleOptions() {
        optionAIndex = new Random().nextInt(4) + 1;
        optionBIndex = new Random().nextInt(4) + 1;
        optionCIndex = new Random().nextInt(4) + 1;
        optionDIndex = new Random().nextInt(4) + 1;

        // Each later slot redraws until it differs from every earlier one, so the four numbers
        // always end up as a permutation of 1..4.
        while (optionBIndex == optionAIndex || optionBIndex == 0) {
            optionBIndex = new Random().nextInt(4) + 1;
        }
        while (optionCIndex == optionAIndex || optionCIndex == optionBIndex || optionCIndex == 0) {
            optionCIndex = new Random().nextInt(4) + 1;
        }
        while (optionDIndex == optionAIndex || optionDIndex == optionBIndex || optionDIndex == optionCIndex || optionDIndex == 0) {
            optionDIndex = new Random().nextInt(4) + 1;
        }
        if (optionAIndex == 1) {
            optionAText.setText(remainingQuestions.get(currentQuestionIndex).getOptionA());
        } else if (optionAIndex == 2) {
            optionAText.setText(remainingQuestions.get(currentQuestionIndex).getOptionB());
        } else if (optionAIndex == 3) {
            optionAText.setText(remainingQuestions.get(currentQuestionIndex).getOptionC());
        } else if (optionAIndex == 4) {
            optionAText.setText(remainingQuestions.get(currentQuestionIndex).getOptionD());
        }


        if (optionBIndex == 1) {
            optionBText.setText(remainingQuestions.get(currentQuestionIndex).getOptionA());
        } else if (optionBIndex == 2) {
            optionBText.setText(remainingQuestions.get(currentQuestionIndex).getOptionB());
        } else if (optionBIndex == 3) {
            optionBText.setText(remainingQuestions.get(currentQuestionIndex).getOptionC());
        } else if (optionBIndex == 4) {
            optionBText.setText(remainingQuestions.get(currentQuestionIndex).getOptionD());
        }


        if (optionCIndex == 1) {
            optionCText.setText(remainingQuestions.get(currentQuestionIndex).getOptionA());
        } else if (optionCIndex == 2) {
            optionCText.setText(remainingQuestions.get(currentQuestionIndex).getOptionB());
        } else if (optionCIndex == 3) {
            optionCText.setText(remainingQuestions.get(currentQuestionIndex).getOptionC());
        } else if (optionCIndex == 4) {
            optionCText.setText(remainingQuestions.get(currentQuestionIndex).getOptionD());
        }


        if (optionDIndex == 1) {
            optionDText.setText(remainingQuestions.get(currentQuestionIndex).getOptionA());
        } else if (optionDIndex == 2) {
            optionDText.setText(remainingQuestions.get(currentQuestionIndex).getOptionB());
        } else if (optionDIndex == 3) {
            optionDText.setText(remainingQuestions.get(currentQuestionIndex).getOptionC());
        } else if (optionDIndex == 4) {
            optionDText.setText(remainingQuestions.get(currentQuestionIndex).getOptionD());
        }
    }
}
