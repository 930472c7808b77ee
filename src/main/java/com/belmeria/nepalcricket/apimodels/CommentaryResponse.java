/*
 * Holds the body of a commentary response: the commentaries list, the innings, match details typed
 * as ScoreResponse1, and player and team lists. Each getter returns its value as is.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class CommentaryResponse {

    public ArrayList<Commentary> commentaries;
    public Innings inning;
    public ScoreResponse1 match;
    public ArrayList<Player> players;
    public ArrayList<Team> teams;

    public Innings getInning() {
        return inning;
    }

    public ScoreResponse1 getMatch() {
        return match;
    }

    public ArrayList<Commentary> getCommentaries() {
        return commentaries;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }
}
