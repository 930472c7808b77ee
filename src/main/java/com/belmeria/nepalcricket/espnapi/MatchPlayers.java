/*
 * Data holder shared by the match home, scorecard and squad answers.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.List;

/**
 * The players of a match, one entry a team.
 */
public class MatchPlayers {
    public List<TeamPlayers> teamPlayers;
}
