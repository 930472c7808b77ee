/*
 * Parsed answer of EspnCricinfoClient's scorecard request: the match plus a content block holding
 * the innings, in the order the data lists them, and the players of both sides.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * A match's scorecard page. content.scorecard is null when no scorecard is available.
 */
public class ScorecardContentModel {
    public Match match;
    public ScorecardContent content;

    public static class ScorecardContent {
        public Scorecard scorecard;
        public MatchPlayers matchPlayers;
    }

    public static class Scorecard {
        public ArrayList<Inning> innings;
    }
}
