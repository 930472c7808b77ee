/*
 * Parsed answer of EspnCricinfoClient's match home request: the match itself plus a content block
 * whose static nested holders group the commentary, the live batting and bowling, the earlier
 * meetings and the match players.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * A match's home page: the match, the recent ball commentary, the batsmen and bowlers at the crease,
 * the live summary, the head-to-head record and the teams' best players. The nested parts may be null.
 */
public class LiveScoreContentModel {
    public Match match;
    public LiveContent content;

    public static class LiveContent {
        public RecentBallCommentary recentBallCommentary;
        public LivePerformance livePerformance;
        public SupportInfo supportInfo;
        public HeadToHead headToHead;
        public MatchPlayers matchPlayers;
    }

    public static class RecentBallCommentary {
        public ArrayList<BallComment> ballComments;
    }

    public static class LivePerformance {
        public ArrayList<Batsman> batsmen;
        public ArrayList<Bowler> bowlers;
    }

    /**
     * Earlier meetings reuse the Match model, so their teams and scores read the same way as those
     * of the main match.
     */
    public static class HeadToHead {
        public ArrayList<Match> matches;
    }
}
