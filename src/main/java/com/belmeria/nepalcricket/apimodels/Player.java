/*
 * Holds a player's profile as public fields, each read through a getter that returns it unchanged.
 * The fields are first, middle and last name, short_name and title, birth details, country and
 * nationality, role and style strings, logo_url and thumb_url, the int pid and a double fantasy
 * rating. No full name is assembled here; callers join the name parts themselves and must expect
 * null for any part the source omits.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Player {
    public String batting_style;
    public String birthdate;
    public String birthplace;
    public String bowling_style;
    public String country;
    public double fantasy_player_rating;
    public String fielding_position;
    public String first_name;
    public String last_name;
    public String logo_url;
    public String middle_name;
    public String nationality;
    public int pid;
    public String playing_role;
    /**
     * Elements are typed only as Object, so each one's runtime type must be checked before use.
     * The getter returns this same list, not a copy.
     */
    public ArrayList<Object> primary_team;
    /**
     * recent_appearance and recent_match are primitive ints and read 0 when absent.
     */
    public int recent_appearance;
    public int recent_match;
    public String role;
    public String short_name;
    public String thumb_url;
    public String title;

    public Player()
    {

    }

    public String getBatting_style() {
        return batting_style;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getBowling_style() {
        return bowling_style;
    }

    public String getCountry() {
        return country;
    }

    public double getFantasy_player_rating() {
        return fantasy_player_rating;
    }

    public String getFielding_position() {
        return fielding_position;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public String getNationality() {
        return nationality;
    }

    public int getPid() {
        return pid;
    }

    public String getPlaying_role() {
        return playing_role;
    }

    public ArrayList<Object> getPrimary_team() {
        return primary_team;
    }

    public int getRecent_appearance() {
        return recent_appearance;
    }

    public int getRecent_match() {
        return recent_match;
    }

    public String getRole() {
        return role;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTitle() {
        return title;
    }
}
