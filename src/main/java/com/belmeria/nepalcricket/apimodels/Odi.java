/*
 * Holds one ranking row with all five fields as String. Sorting by rank as text puts "10" before
 * "2", so rank must be parsed for numeric order.
 */
package com.belmeria.nepalcricket.apimodels;

public class Odi {
    public String player;
    public String points;
    public String rank;
    public String rating;
    public String team;

    public Odi()
    {

    }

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
}
