/*
 * Data holder for one match, shared by the current-matches, schedule, head-to-head, live and
 * scorecard answers, with static nested holders for the series, the ground and each side. The
 * sides sit in a list of MatchTeam, each pairing a Team with its score text.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.List;

/**
 * A match as the cricket data API names it. stage is "SCHEDULED", "RUNNING" or "FINISHED";
 * state "PRE", "LIVE" or "POST"; startTime is an ISO date-time.
 */
public class Match {
    /*---------------------------------INTEGER---------------------------------------*/
    public int objectId;
    public int tossWinnerChoice;
    public int winnerTeamId;
    /*--------------------------------STRING------------------------------------------*/
    public String title;
    public String status;
    public String statusText;
    public String stage;
    public String state;
    public String format;
    public String startTime;
    /*---------------------------------OBJECT--------------------------------------*/
    public Series series;
    public Ground ground;
    /*------------------------------------ARRAY---------------------------------------*/
    public List<MatchTeam> teams;

    public static class Series {
        public int objectId;
        public String name;
        public String longName;
        public String alternateName;
    }

    public static class Ground {
        public String name;
        public String longName;
        /**
         * Country holds only a name, so the ground's country reaches callers as text.
         */
        public Country country;
    }

    /**
     * One side of a match with its score text, e.g. "150/4"; score is null before the side bats.
     */
    public static class MatchTeam {
        public Team team;
        public String score;

        /**
         * Getter for the side's Team, the same Team model that innings, points tables and player
         * pages use.
         */
        public Team getTeam() {
            return team;
        }
    }
}
