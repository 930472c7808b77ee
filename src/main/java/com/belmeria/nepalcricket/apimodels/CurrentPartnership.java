/*
 * Holds the current partnership: its batsmen list, runs and balls as ints, and overs as a double.
 * Getters return each field unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class CurrentPartnership {
    public ArrayList<Batsman> batsmen;
    public int runs;
    public int balls;

    public ArrayList<Batsman> getBatsmen() {
        return batsmen;
    }

    public int getRuns() {
        return runs;
    }

    public int getBalls() {
        return balls;
    }

    public double overs;

    public double getOvers() {
        return overs;
    }
}
