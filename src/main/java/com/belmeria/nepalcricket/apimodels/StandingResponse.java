/*
 * Holds a standing_type label and a list of Standing groups, both public and readable directly or
 * through the getters.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class StandingResponse {

    public String getStanding_type() {
        return standing_type;
    }

    public ArrayList<Standing> getStandings() {
        return standings;
    }

    public String standing_type;
    public ArrayList<Standing> standings;
}
