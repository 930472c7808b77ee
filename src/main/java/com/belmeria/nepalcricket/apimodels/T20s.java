/*
 * Holds one ranking entry with player, points, rank, rating and team, all as Strings. Parse rank
 * and points before comparing them as numbers.
 */
package com.belmeria.nepalcricket.apimodels;

public class T20s {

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
