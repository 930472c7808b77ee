/*
 * Parsed answer of both the squads and the playing-XI requests, which share this one shape.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * The squads or playing XIs of a match.
 */
public class PlayingXiContentModel {
    public PlayingXiContent content;

    public static class PlayingXiContent {
        public MatchPlayers matchPlayers;
    }
}
