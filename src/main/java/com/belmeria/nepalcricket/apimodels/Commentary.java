/*
 * Holds one commentary event. It mixes string values, the int fields run, runs and timestamp, a
 * no-ball dismissal flag, and nested lists of Bowl and Bat entries. Every getter returns its field
 * unchanged, with no conversion between the string and int forms.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Commentary {

    public String event_id, commentary, batsman_runs, how_out, score, batsman_id, bowler_id, batsman_balls, wicket_batsman_id, text, ball;
    public boolean noball_dismissal;
    public int run, timestamp, runs;
    public ArrayList<Bowl> bowls;
    public ArrayList<Bat> bats;
    /**
     * over is typed Object, so it keeps whatever value the parser produces. Callers must check its
     * runtime type before casting it.
     */
    public Object over;

    public String getScore() {
        return score;
    }

    public String getBatsman_balls() {
        return batsman_balls;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getCommentary() {
        return commentary;
    }

    public ArrayList<Bowl> getBowls() {
        return bowls;
    }

    public String getWicket_batsman_id() {
        return wicket_batsman_id;
    }

    public String getBatsman_id() {
        return batsman_id;
    }

    public ArrayList<Bat> getBats() {
        return bats;
    }

    public String getText() {
        return text;
    }

    public String getBowler_id() {
        return bowler_id;
    }

    public int getRuns() {
        return runs;
    }

    public String getBall() {
        return ball;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getEvent() {
        return event;
    }

    public int getRun() {
        return run;
    }

    /**
     * event is declared below the getters, but its position has no effect; it behaves like any
     * other field.
     */
    public String event;

    public Object getOver() {
        return over;
    }

    public String getHow_out() {
        return how_out;
    }

    public String getBatsman_runs() {

        return batsman_runs;
    }

    public boolean isNoball_dismissal() {
        return noball_dismissal;
    }
}
