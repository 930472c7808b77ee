/*
 * Holds one competition entry within a CompetitionModel page. All values are strings except cid.
 * Unlike Competition, it carries game_format and has no match_format or type field, so code that
 * copies data between the two must map these fields by hand.
 */
package com.belmeria.nepalcricket.apimodels;

public class CompetitionItem {

    public String total_rounds, title, total_matches, season, category, country, total_teams, datestart, dateend, status, abbr, game_format;
    /**
     * Being an int, cid defaults to 0 when it is absent from the input.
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

    public String getCountry() {
        return country;
    }

    public String getTotal_teams() {
        return total_teams;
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

    public String getGame_format() {
        return game_format;
    }

    public int getCid() {
        return cid;
    }
}
