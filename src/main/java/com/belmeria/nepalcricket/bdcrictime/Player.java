/*
 * Carries one player's profile: names, birth details, country and nationality, batting and bowling
 * style, fielding position, role, image urls, a numeric pid, recent-appearance counts and a
 * fantasy rating. Only getters are provided.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class Player {
    /**
     * Every text attribute, including birthdate, is kept as a plain string and is not parsed.
     */
    public String batting_style,birthdate,birthplace,bowling_style,country,fielding_position,first_name,last_name,logo_url,middle_name,nationality,playing_role,short_name,thumb_url,title;
    public double fantasy_player_rating;
    /**
     * Ids and counts are primitive ints, so they read as 0 when never set.
     */
    public int pid,recent_appearance,recent_match;
    /**
     * primary_team is typed as Object, so its shape is not fixed here, and callers must check its
     * runtime type before using it.
     */
    public Object primary_team;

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

    public Object getPrimary_team() {
        return primary_team;
    }

    public int getRecent_appearance() {
        return recent_appearance;
    }

    public int getRecent_match() {
        return recent_match;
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
