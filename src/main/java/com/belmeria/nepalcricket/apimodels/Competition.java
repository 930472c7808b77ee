/*
 * Holds one competition's details. Every value is a String except cid, so counts such as
 * total_matches and total_rounds, and dates such as datestart and dateend, must be parsed by
 * callers. Unlike CompetitionItem, it carries match_format and type and has no game_format field.
 */
package com.belmeria.nepalcricket.apimodels;

public class Competition {
    public String total_rounds, title, total_matches, season, category, match_format, country, total_teams, type, datestart, dateend, status, abbr;
    /**
     * cid is the only int field and stays 0 when it is absent from the input.
     */
    public int cid;

    public String getTotal_rounds() {
        return total_rounds;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_matches() {
        return total_matches;
    }

    public String getSeason() {
        return season;
    }

    public String getCategory() {
        return category;
    }

    public String getMatch_format() {
        return match_format;
    }

    public String getCountry() {
        return country;
    }

    public String getTotal_teams() {
        return total_teams;
    }

    public String getType() {
        return type;
    }

    public String getDatestart() {
        return datestart;
    }

    public String getDateend() {
        return dateend;
    }

    public String getStatus() {
        return status;
    }

    public String getAbbr() {
        return abbr;
    }

    public int getCid() {
        return cid;
    }
}
