/*
 * Getters return each field unchanged. overs_at_dismissal and balls are strings and need parsing
 * before arithmetic, while score_at_dismissal can be compared directly. runs, dismissal, how_out
 * and bowler_id are declared after the getters but behave like the other fields.
 */
package com.belmeria.nepalcricket.apimodels;

/**
 * Fall of wicket. number and score_at_dismissal are ints and everything else is a String.
 */
public class Fow {
    public int score_at_dismissal;
    public String overs_at_dismissal, batsman_id, balls, name;
    public int number;

    public int getNumber() {
        return number;
    }

    public int getScore_at_dismissal() {
        return score_at_dismissal;
    }

    public String getOvers_at_dismissal() {
        return overs_at_dismissal;
    }

    public String getBatsman_id() {
        return batsman_id;
    }

    public String getBalls() {
        return balls;
    }

    public String getName() {
        return name;
    }

    public String getRuns() {
        return runs;
    }

    public String getDismissal() {
        return dismissal;
    }

    public String getHow_out() {
        return how_out;
    }

    public String getBowler_id() {
        return bowler_id;
    }

    public String runs;
    public String dismissal;
    public String how_out;
    public String bowler_id;

}
