/*
 * Plain data holder that reuses the Batsman and Bowler models of the live performance block.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.List;

/**
 * The over a ball comment ends, with the batsmen and bowlers as they stand after it.
 */
public class Over {
    public int overNumber;
    public int overRuns;
    public int totalRuns;
    public int totalWickets;
    public List<Batsman> overEndBatsmen;
    public List<Bowler> overEndBowlers;
}
