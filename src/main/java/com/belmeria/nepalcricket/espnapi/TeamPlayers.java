/*
 * Data holder for one side within MatchPlayers.teamPlayers; its team is the same Team model that
 * the sides of a Match use.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * One team's players of a match: its squad or playing XI, and on the match page its best batsmen
 * and bowlers.
 */
public class TeamPlayers {
    public Team team;
    public ArrayList<Player5> players;
    public ArrayList<BestBatsman> bestBatsmen;
    public ArrayList<BestBowler> bestBowlers;

    public Team getTeam() {
        return team;
    }
}
