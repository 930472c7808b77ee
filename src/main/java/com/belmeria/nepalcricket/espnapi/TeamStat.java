/*
 * Data holder for one points-table row, carried together with its group name in PointsTableUpdate.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * One team's row of a points table.
 */
public class TeamStat {
    public Team teamInfo;
    public int matchesPlayed;
    public int matchesWon;
    public int matchesLost;
    public int matchesDrawn;
    public int points;
    public double nrr;

    public int getPoints() {
        return points;
    }

    public double getNrr() {
        return nrr;
    }
}
