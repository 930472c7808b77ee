/*
 * Holds the running score of the live innings, with plain getters. runrate is a double while
 * required_runrate is a String, and target is an int that reads 0 when absent.
 */
package com.belmeria.nepalcricket.apimodels;

public class LiveScore {
    public double overs;
    public String required_runrate;
    public double runrate;
    public int runs;
    public int target;
    public int wickets;

    public LiveScore(){
    }

    public double getOvers() {
        return overs;
    }

    public String getRequired_runrate() {
        return required_runrate;
    }

    public double getRunrate() {
        return runrate;
    }

    public int getRuns() {
        return runs;
    }

    public int getTarget() {
        return target;
    }

    public int getWickets() {
        return wickets;
    }
}
