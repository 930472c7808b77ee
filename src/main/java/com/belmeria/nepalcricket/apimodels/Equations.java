/*
 * Holds bowlers_used, wickets and runs as ints, while overs and runrate stay strings that callers
 * must parse before doing arithmetic.
 */
package com.belmeria.nepalcricket.apimodels;

public class Equations {
    public int bowlers_used, wickets, runs;
    public String overs, runrate;

    public int getBowlers_used() {
        return bowlers_used;
    }

    public int getWickets() {
        return wickets;
    }

    public int getRuns() {
        return runs;
    }

    public String getOvers() {
        return overs;
    }

    public String getRunrate() {
        return runrate;
    }


}
