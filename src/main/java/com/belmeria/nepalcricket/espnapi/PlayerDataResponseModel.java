/*
 * Parsed answer of fetchPlayerData; each team the player appears with is wrapped in PlayerTeam, so
 * callers reach the Team through its team field.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.List;

/**
 * A player's page: the player, the teams played for and the career averages.
 */
public class PlayerDataResponseModel {
    public Player player;
    public PlayerContent content;

    public static class PlayerContent {
        public CareerAverages careerAverages;
        public List<PlayerTeam> teams;
    }

    public static class PlayerTeam {
        public Team team;
    }
}
