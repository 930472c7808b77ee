/*
 * Describes one match as a flat set of public fields: identifiers, titles, dates and timestamps,
 * status codes with their string forms, the two sides, toss, venue, referee, umpires and result.
 * Every getter returns its field as stored, with no parsing or defaulting, so an unset int reads 0
 * and an unset reference reads null. Its fields overlap the score payload types in this package.
 * It lacks the innings, players, man_of_the_match and over strings those carry, and adds domestic
 * and result_type.
 */
package com.belmeria.nepalcricket.apimodels;

public class Item {
    public int commentary;
    public Competition competition;
    public String date_end;
    public String date_start;
    public String domestic;
    public String equation;
    /**
     * format and game_state are numeric codes kept beside format_str and game_state_str. Nothing
     * here ties a code to its text, so the two can disagree if the source sends them that way.
     */
    public int format;
    public String format_str;
    public int game_state;
    public String game_state_str;
    public int latest_inning_number;
    /**
     * Flags such as live, domestic, odds_available, pre_squad and verified are held as String, not
     * boolean, so callers compare text rather than test a truth value.
     */
    public String live;
    public int match_id;
    public String odds_available;
    public String pre_squad;
    public String presquad_time;
    public String referee;
    public String result;
    public String result_type;
    public String short_title;
    public int status;
    public String status_note;
    public String status_str;
    public String subtitle;
    public Teama teama;
    public Teamb teamb;
    /**
     * timestamp_start and timestamp_end are int, while date_start and date_end are String. No code
     * here converts one form into the other.
     */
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
     * winning_team_id is a primitive int, so a match with no winner reads 0 unless the source
     * sends another value.
     */
    public int winning_team_id;

    public Item(){
    }

    public int getCommentary() {
        return commentary;
    }

    public Competition getCompetition() {
        return competition;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getDomestic() {
        return domestic;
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

    public int getLatest_inning_number() {
        return latest_inning_number;
    }

    public String getLive() {
        return live;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getOdds_available() {
        return odds_available;
    }

    public String getPre_squad() {
        return pre_squad;
    }

    public String getPresquad_time() {
        return presquad_time;
    }

    public String getReferee() {
        return referee;
    }

    public String getResult() {
        return result;
    }

    public String getResult_type() {
        return result_type;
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
