/*
 * Holds one batting entry: a string batsman id plus balls faced, runs, fours and sixes. These
 * counts are ints here, unlike the string counts in Batsman.
 */
package com.belmeria.nepalcricket.apimodels;

public class Bat {
    public String batsman_id;
    public int balls_faced;
    public int runs;
    public int fours;
    public int sixes;

    public String getBatsman_id() {
        return batsman_id;
    }

    public int getBalls_faced() {
        return balls_faced;
    }

    public int getRuns() {
        return runs;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }
}
