/*
 * Has the same field set as Teama but is a separate type, so code that handles both sides cannot
 * share one method without duplicating it.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Teamb {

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
     * No getter exists for squads, so use the public field, which stays null until assigned.
     */
    public ArrayList<Squad> squads;
}
