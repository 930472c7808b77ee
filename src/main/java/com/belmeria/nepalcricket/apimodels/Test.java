/*
 * Holds one ranking entry with the same five String fields as T20s. Parse rank, points and rating
 * before comparing them as numbers.
 */
package com.belmeria.nepalcricket.apimodels;

public class Test {

    public String getPlayer() {
        return player;
    }

    public String getPoints() {
        return points;
    }

    public String getRank() {
        return rank;
    }

    public String getRating() {
        return rating;
    }

    public String getTeam() {
        return team;
    }

    public String player;
    public String points;
    public String rank;
    public String rating;
    public String team;
}
