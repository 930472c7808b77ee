/*
 * Data holder for a bowler's innings figures; Inning's comparators sort these by conceded and by
 * wickets.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * A bowler's figures in one innings of a scorecard.
 */
public class InningBowler {
    public Player player;
    public double overs;
    public double economy;
    public int maidens;
    public int conceded;
    public int wickets;
}
