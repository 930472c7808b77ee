/*
 * Groups a Standings object with a StandingsSeriesGroup. Both are public fields with getters and
 * are null until assigned.
 */
package com.belmeria.nepalcricket.espnapi;

public class Content {

    public Standings getStandings() {
        return standings;
    }

    public Standings standings;
    public StandingsSeriesGroup  standingSeriesGroups;

    public StandingsSeriesGroup getStandingSeriesGroups() {
        return standingSeriesGroups;
    }
}
