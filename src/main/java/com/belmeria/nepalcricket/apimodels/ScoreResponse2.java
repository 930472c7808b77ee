/*
 * Holds a full match payload with the same fields as ScoreResponse1, including the innings list,
 * players, over strings, and follow-on and live-innings markers, except that man_of_the_match is a
 * plain String. ScoreResponseModel2 wraps this type. Getters return fields as stored, lists
 * included, so a caller editing a returned list edits this object.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class ScoreResponse2 {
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
     * Entries keep the source list's order, and no sorting or validation of their number fields
     * happens here.
     */
    public ArrayList<Innings> innings;
    /**
     * An int stands in for a yes/no marker here, with 0 when the key is absent.
     */
    public int is_followon;
    /**
     * These over strings stay unparsed text.
     */
    public String last_five_overs;
    public int latest_inning_number;
    public String live;
    /**
     * The live innings number is text while latest_inning_number is an int, so "3" must be parsed
     * before it can equal 3.
     */
    public String live_inning_number;
    /**
     * Here man_of_the_match is text, so an object under this key does not fit; ScoreResponse1
     * takes that shape through its ManOfTheMatch field. Because the two classes differ only here,
     * a change to any other field must be made in both to keep them in step.
     */
    public String man_of_the_match;
    public String man_of_the_series;
    public int match_id;
    public String odds_available;
    public ArrayList<Player> players;
    /**
     * Elements are untyped Object, and the getter returns this list, not a copy.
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
     * These hold text only, and this class does not resolve them against teama or teamb.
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
    /**
     * verified is a String flag that must be compared as text, and verify_time is also kept as
     * text.
     */
    public String verified;
    public String verify_time;
    public int wagon;
    public String win_margin;
    /**
     * An absent winner reads 0 because this is a primitive int.
     */
    public int winning_team_id;

    public ScoreResponse2(){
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

    public String getMan_of_the_match() {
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
