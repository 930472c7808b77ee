/*
 * Carries the payload of a live update: current batters and bowlers, commentary entries, the live
 * Innings and its number, the running LiveScore, players, teams and status fields.
 * LiveResponseModel nests it under its response field. Each getter returns its field as stored, so
 * the lists handed out are the objects held here and edits made through them persist.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class LiveResponse {
    public ArrayList<LiveBatsman> batsmen;
    public ArrayList<LiveBowler> bowlers;
    public ArrayList<Commentary> commentaries;
    /**
     * This int sits beside the commentaries list as a separate field, and nothing links its value
     * to that list's size.
     */
    public int commentary;
    public String day_remaining_over;
    public int game_state;
    public String game_state_str;
    public Innings live_inning;
    /**
     * live_inning_number is an int here but a String in the score payloads, so comparing the two
     * needs a conversion, e.g. Integer.parseInt("2") == 2.
     */
    public int live_inning_number;
    public LiveScore live_score;
    public int mid;
    public ArrayList<Player> players;
    public int status;
    public String status_note;
    public String status_str;
    public String team_batting;
    public String team_bowling;
    public ArrayList<Team> teams;
    public int wagon;


    public LiveResponse()
    {
    }

    public ArrayList<LiveBatsman> getBatsmen() {
        return batsmen;
    }

    public ArrayList<LiveBowler> getBowlers() {
        return bowlers;
    }

    public ArrayList<Commentary> getCommentaries() {
        return commentaries;
    }

    public int getCommentary() {
        return commentary;
    }

    public String getDay_remaining_over() {
        return day_remaining_over;
    }

    public int getGame_state() {
        return game_state;
    }

    public String getGame_state_str() {
        return game_state_str;
    }

    public Innings getLive_inning() {
        return live_inning;
    }

    public int getLive_inning_number() {
        return live_inning_number;
    }

    public LiveScore getLive_score() {
        return live_score;
    }

    public int getMid() {
        return mid;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_note() {
        return status_note;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getTeam_batting() {
        return team_batting;
    }

    public String getTeam_bowling() {
        return team_bowling;
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }

    public int getWagon() {
        return wagon;
    }
}
