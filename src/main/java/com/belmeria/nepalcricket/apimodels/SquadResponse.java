/*
 * Groups the squad data of a response: the two sides as the separate types Teama and Teamb, plus
 * lists of Player and Team. Because the fields are public, reading a field directly and calling
 * its getter give the same value.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class SquadResponse {

    public Teama getTeama() {
        return teama;
    }

    public Teamb getTeamb() {
        return teamb;
    }

    public Teama teama;

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public Teamb teamb;

    public ArrayList<Team> getTeams() {
        return teams;
    }

    public ArrayList<Player> players;
    public ArrayList<Team> teams;
}
