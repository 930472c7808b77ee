/*
 * Holds one batter's current innings figures (runs, balls, boundaries, recent and
 * per-current-bowler counts, strike rate) alongside career totals and a Player reference. Fields
 * are grouped by Java type under the divider comments, with a getter for each after them, and
 * nothing is computed.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

public class Batsman {

    /*------------------------------------ARRAY---------------------------------------*/
    public ArrayList<Object> videos;
    /*---------------------------------OBJECT--------------------------------------*/
    public Player player;
    /*---------------------------------INTEGER---------------------------------------*/
    public int runs;
    public int balls;
    public int lastFewOversRuns;
    public int lastFewOversBalls;
    public int currentBowlerBalls;
    public int currentType;
    public int sixes;
    public int fours;
    public int currentBowlerRuns;
    /**
     * _uid is an int kept apart from player, and nothing here links it to the Player object.
     */
    public int _uid;
    public int careerMatches;
    public int careerRuns;
    /**
     * careerHS and careerHSNotOut are separate fields, so a display that marks a not-out high
     * score needs both read together.
     */
    public int careerHS;
    /*--------------------------------BOOLEAN-----------------------------------------------*/
    public boolean careerHSNotOut;

    /*-------------------------------DECIMAL (Double in java)----------------------------------*/
    public double strikerate;
    public double careerAverage;
    /*--------------------------------STRING------------------------------------------*/
    public String battedType;

    public ArrayList<Object> getVideos() {
        return videos;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRuns() {
        return runs;
    }

    public int getBalls() {
        return balls;
    }

    public int getLastFewOversRuns() {
        return lastFewOversRuns;
    }

    public int getLastFewOversBalls() {
        return lastFewOversBalls;
    }

    public int getCurrentBowlerBalls() {
        return currentBowlerBalls;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getSixes() {
        return sixes;
    }

    public int getFours() {
        return fours;
    }

    public int getCurrentBowlerRuns() {
        return currentBowlerRuns;
    }

    public int get_uid() {
        return _uid;
    }

    public int getCareerMatches() {
        return careerMatches;
    }

    public int getCareerRuns() {
        return careerRuns;
    }

    public int getCareerHS() {
        return careerHS;
    }

    public boolean isCareerHSNotOut() {
        return careerHSNotOut;
    }

    /**
     * strikerate is stored, not derived from runs and balls. For 45 runs off 30 balls a caller
     * would compute 45 * 100.0 / 30 = 150.0, and nothing checks that the stored value matches.
     */
    public double getStrikerate() {
        return strikerate;
    }

    public double getCareerAverage() {
        return careerAverage;
    }

    /**
     * battedType is free text, so compare it with equals.
     */
    public String getBattedType() {
        return battedType;
    }
}
