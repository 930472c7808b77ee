/*
 * Parsed answer of the team schedule, scheduled, result, series schedule and series home requests,
 * which all share this shape.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * A page of matches (schedule, results) under content.
 */
public class MatchesContentModel {
    public MatchesContent content;

    public MatchesContent getContent() {
        return content;
    }

    public static class MatchesContent {
        public ArrayList<Match> matches;
    }
}
