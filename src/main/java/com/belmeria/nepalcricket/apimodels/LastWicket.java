/*
 * Records the most recent dismissal as public fields with plain getters. Most figures, including
 * runs, balls and overs_at_dismissal, are kept as String, while number and score_at_dismissal are
 * int, so arithmetic on the text fields needs parsing first.
 */
package com.belmeria.nepalcricket.apimodels;

public class LastWicket {
    public String balls;
    public String batsman_id;
    public String bowler_id;
    public String dismissal;
    public String how_out;
    public String name;
    public int number;
    public String overs_at_dismissal;
    public String runs;
    /**
     * An absent score_at_dismissal reads 0, which cannot be told apart from a real score of zero.
     */
    public int score_at_dismissal;

    public LastWicket(){
    }

    public String getBalls() {
        return balls;
    }

    public String getBatsman_id() {
        return batsman_id;
    }

    public String getBowler_id() {
        return bowler_id;
    }

    public String getDismissal() {
        return dismissal;
    }

    public String getHow_out() {
        return how_out;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getOvers_at_dismissal() {
        return overs_at_dismissal;
    }

    public String getRuns() {
        return runs;
    }

    public int getScore_at_dismissal() {
        return score_at_dismissal;
    }
}
