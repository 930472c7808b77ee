/*
 * Holds a full match payload: match listing fields plus a list of Innings, the players,
 * over-by-over strings, and follow-on and live-innings markers. Every getter returns its field as
 * stored, and list getters hand out the list held here, so edits made through them persist. It
 * matches ScoreResponse2 field for field except man_of_the_match, which here is a ManOfTheMatch
 * object. ScoreResponseModel1 wraps this type, and ScoreResponseModel2 wraps the other.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class ScoreResponse1 {
    public int commentary;
    public Competition competition;
    public String current_over;
    public String date_end;
    public String date_start;
    public String equation;
    public int format;
    public String format_str;
    public int game_state;
    public String game_state_str;
    /**
     * Innings keep the order of the source list. Nothing here sorts them or ties an entry's number
     * field to its position in the list.
     */
    public ArrayList<Innings> innings;
    /**
     * is_followon is an int flag, not a boolean, and an absent value reads 0.
     */
    public int is_followon;
    /**
     * current_over, previous_over and last_five_overs are kept as raw text, and this class does
     * not parse them into balls or runs.
     */
    public String last_five_overs;
    public int latest_inning_number;
    public String live;
    /**
     * live_inning_number is a String while latest_inning_number is an int, so comparing them needs
     * a parse: "2" must become 2 before the two can match.
     */
    public String live_inning_number;
    /**
     * This object type is the only field difference from ScoreResponse2, where the same key is a
     * String. A JSON string cannot fill this field, and an object cannot fill the String field
     * there, so the payload's shape decides which class must be used.
     */
    public ManOfTheMatch man_of_the_match;
    public String man_of_the_series;
    public int match_id;
    public String odds_available;
    public ArrayList<Player> players;
    /**
     * Odds entries are untyped Object, so each must be checked at runtime before use.
     */
    public ArrayList<Object> pre_match_odds;
    public String pre_squad;
    public String presquad_time;
    public String previous_over;
    public String referee;
    public String result;
    public String short_title;
    public int status;
    public String status_note;
    public String status_str;
    public String subtitle;
    /**
     * team_batting_first and team_batting_second are plain strings, and nothing in this class
     * links them to teama or teamb.
     */
    public String team_batting_first;
    public String team_batting_second;
    public Teama teama;
    public Teamb teamb;
    public int timestamp_end;
    public int timestamp_start;
    public String title;
    public Toss toss;
    public String umpires;
    public Venue venue;
    public String verified;
    public String verify_time;
    public int wagon;
    public String win_margin;
    /**
     * winning_team_id reads 0 when absent, and nothing here compares it with teama or teamb.
     */
    public int winning_team_id;

    public ScoreResponse1(){
    }

    public int getCommentary() {
        return commentary;
    }

    public Competition getCompetition() {
        return competition;
    }

    public String getCurrent_over() {
        return current_over;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getEquation() {
        return equation;
    }

    public int getFormat() {
        return format;
    }

    public String getFormat_str() {
        return format_str;
    }

    public int getGame_state() {
        return game_state;
    }

    public String getGame_state_str() {
        return game_state_str;
    }

    public ArrayList<Innings> getInnings() {
        return innings;
    }

    public int getIs_followon() {
        return is_followon;
    }

    public String getLast_five_overs() {
        return last_five_overs;
    }

    public int getLatest_inning_number() {
        return latest_inning_number;
    }

    public String getLive() {
        return live;
    }

    public String getLive_inning_number() {
        return live_inning_number;
    }

    public ManOfTheMatch getMan_of_the_match() {
        return man_of_the_match;
    }

    public String getMan_of_the_series() {
        return man_of_the_series;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getOdds_available() {
        return odds_available;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public ArrayList<Object> getPre_match_odds() {
        return pre_match_odds;
    }

    public String getPre_squad() {
        return pre_squad;
    }

    public String getPresquad_time() {
        return presquad_time;
    }

    public String getPrevious_over() {
        return previous_over;
    }

    public String getReferee() {
        return referee;
    }

    public String getResult() {
        return result;
    }

    public String getShort_title() {
        return short_title;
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

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeam_batting_first() {
        return team_batting_first;
    }

    public String getTeam_batting_second() {
        return team_batting_second;
    }

    public Teama getTeama() {
        return teama;
    }

    public Teamb getTeamb() {
        return teamb;
    }

    public int getTimestamp_end() {
        return timestamp_end;
    }

    public int getTimestamp_start() {
        return timestamp_start;
    }

    public String getTitle() {
        return title;
    }

    public Toss getToss() {
        return toss;
    }

    public String getUmpires() {
        return umpires;
    }

    public Venue getVenue() {
        return venue;
    }

    public String getVerified() {
        return verified;
    }

    public String getVerify_time() {
        return verify_time;
    }

    public int getWagon() {
        return wagon;
    }

    public String getWin_margin() {
        return win_margin;
    }

    public int getWinning_team_id() {
        return winning_team_id;
    }
}
