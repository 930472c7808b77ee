/*
 * Holds one bowler entry in which every value is a String, including counts and rates such as
 * overs, wickets, econ, wides and noballs. Callers must parse any of them before doing arithmetic
 * or sorting. Getters return each field unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class Bowler {

    /**
     * Any field missing from the input stays null, so callers must check for null before parsing.
     */
    public String bowler_id, name, overs, maidens, runs_conceded, wickets, position, bowling, econ, wides, noballs, bowledcount, lbwcount, run0;

    public String getBowler_id() {
        return bowler_id;
    }

    public String getRun0() {
        return run0;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getRuns_conceded() {
        return runs_conceded;
    }

    public String getWickets() {
        return wickets;
    }

    public String getPosition() {
        return position;
    }

    public String getBowling() {
        return bowling;
    }

    public String getEcon() {
        return econ;
    }

    public String getWides() {
        return wides;
    }

    public String getNoballs() {
        return noballs;
    }

    public String getBowledcount() {
        return bowledcount;
    }

    public String getLbwcount() {
        return lbwcount;
    }
}
