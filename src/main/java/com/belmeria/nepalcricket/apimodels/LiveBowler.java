/*
 * Holds one bowler's live figures as public fields, with getters that return them unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class LiveBowler {
    public int bowler_id;
    /**
     * econ is text and overs is a double. Neither is derived from runs_conceded, and nothing
     * checks that they agree.
     */
    public String econ;
    public int maidens;
    public String name;
    public double overs;
    public int runs_conceded;
    public int wickets;

    public LiveBowler(){

    }

    public int getBowler_id() {
        return bowler_id;
    }

    public String getEcon() {
        return econ;
    }

    public int getMaidens() {
        return maidens;
    }

    public String getName() {
        return name;
    }

    public double getOvers() {
        return overs;
    }

    public int getRuns_conceded() {
        return runs_conceded;
    }

    public int getWickets() {
        return wickets;
    }
}
