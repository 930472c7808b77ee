/*
 * Holds one bowling entry: a bowler id, with maidens, runs conceded and wickets as ints and overs
 * as a double, not strings.
 */
package com.belmeria.nepalcricket.apimodels;

public class Bowl {
    public String bowler_id;
    public int maidens;
    public double overs;
    public int runs_conceded;
    public int wickets;

    public String getBowler_id() {
        return bowler_id;
    }

    public int getMaidens() {
        return maidens;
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
