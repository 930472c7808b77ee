/*
 * Describes one team with names, abbreviation, country, sex, type and two image URLs as Strings,
 * plus an int tid. Fields are public and each has a getter.
 */
package com.belmeria.nepalcricket.apimodels;

public class Team {

    public String getAbbr() {
        return abbr;
    }

    public String getAlt_name() {
        return alt_name;
    }

    public String getCountry() {
        return country;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getSex() {
        return sex;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String abbr;
    public String alt_name;
    public String country;
    public String logo_url;
    public String sex;
    public String thumb_url;
    /**
     * tid is a primitive int, so an unassigned tid reads as 0 rather than null, and a 0 should not
     * be matched against a real team.
     */
    public int tid;
    public String title;
    public String type;

}
