/*
 * Holds a question, four option texts and the right answer, fixed by the constructor. The right
 * answer is stored as given, and nothing here checks that it matches one of the options, so code
 * comparing a choice to it must use the same text form.
 */
package com.belmeria.nepalcricket.Model;

/**
 * One quiz question with its four options and the right answer, as cut from a "quiz" document.
 */
public class QuizModel {
    String question;
    String optionA;
    String optionB;
    String optionC;
    String optionD;
    String rightAnswer;

    public QuizModel(String question, String optionA, String optionB, String optionC, String optionD, String rightAnswer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.rightAnswer = rightAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }
}
