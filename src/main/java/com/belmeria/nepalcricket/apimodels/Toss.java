/*
 * Holds toss details: display text plus the int fields decision and winner, which read as 0 when
 * unassigned.
 */
package com.belmeria.nepalcricket.apimodels;

public class Toss {

    public int getDecision() {
        return decision;
    }

    public String getText() {
        return text;
    }

    public int getWinner() {
        return winner;
    }

    public int decision;
    public String text;
    public int winner;
}
