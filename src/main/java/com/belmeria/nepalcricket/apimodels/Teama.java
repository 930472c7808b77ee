/*
 * Holds one side of a match: name, short name, logo URL, overs and score strings, an int team_id
 * and a list of Squad entries.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Teama {

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getScores() {
        return scores;
    }

    public String getScores_full() {
        return scores_full;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String logo_url;
    public String name;
    public String overs;
    public String scores;
    public String scores_full;
    public String short_name;
    public int team_id;
    /**
     * squads has no getter, unlike the other fields, so read it through the public field. It is
     * null until assigned.
     */
    public ArrayList<Squad> squads;



}
