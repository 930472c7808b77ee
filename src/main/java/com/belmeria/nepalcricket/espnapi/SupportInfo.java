/*
 * Data holder nested in the match home answer; inning reuses the scorecard Inning model, so its
 * lines and comparators serve the current innings too.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * The live summary of a match: run rates, the partnership, the recent balls and the current innings.
 * liveInfo is null when the match is not live.
 */
public class SupportInfo {
    public LiveInfo liveInfo;
    public LiveSummary liveSummary;
    public Inning inning;

    public static class LiveInfo {
        public double currentRunRate;
        public double requiredRunrate;
    }

    public static class LiveSummary {
        public String partnershipText;
        public ArrayList<Ball> recentBalls;
    }
}
