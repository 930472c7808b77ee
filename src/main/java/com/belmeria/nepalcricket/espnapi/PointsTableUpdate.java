/*
 * Immutable row that flattens a grouped points table into one list, so that each team's stats
 * travel with their group's name and index.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * One row of the points table list: a team's standing with the name and index of its group.
 */
public class PointsTableUpdate {
    private final String grpName;
    private final int grpIndex;
    private final TeamStat teamStat;

    /**
     * Stores the values as given, without null checks or copying.
     */
    public PointsTableUpdate(String grpName, int grpIndex, TeamStat teamStat) {
        this.grpName = grpName;
        this.grpIndex = grpIndex;
        this.teamStat = teamStat;
    }

    public String getGrpName() {
        return grpName;
    }

    public TeamStat getTeamStat() {
        return teamStat;
    }
}
