/*
 * Pairs one Round with the list of StandingMain rows for it, and the getters return the public
 * fields directly.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Standing {

    public ArrayList<StandingMain> getStandings() {
        return standings;
    }

    public Round getRound() {
        return round;
    }

    public ArrayList<StandingMain> standings;
    public Round round;

}
