/*
 * Holds one batter's live figures as public fields, with getters that return them unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class LiveBatsman {
    /**
     * balls and balls_faced are separate ints, and nothing here keeps them equal. strike_rate is a
     * String and is not computed from runs and balls.
     */
    public int balls;
    public int balls_faced;
    public int batsman_id;
    public int fours;
    public String name;
    public int runs;
    public int sixes;
    public String strike_rate;

    public LiveBatsman(){

    }

    public int getBalls() {
        return balls;
    }

    public int getBalls_faced() {
        return balls_faced;
    }

    public int getBatsman_id() {
        return batsman_id;
    }

    public int getFours() {
        return fours;
    }

    public String getName() {
        return name;
    }

    public int getRuns() {
        return runs;
    }

    public int getSixes() {
        return sixes;
    }

    public String getStrike_rate() {
        return strike_rate;
    }
}
