/*
 * Wrapper around one Player, one per entry of TeamPlayers.players.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * One player of a team's squad or playing XI.
 */
public class Player5 {
    public Player player;
}
