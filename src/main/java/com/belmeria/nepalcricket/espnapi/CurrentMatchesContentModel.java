/*
 * Data holder that EspnCricinfoClient's current-matches request is parsed into.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * The current matches page: live, just finished and upcoming matches.
 */
public class CurrentMatchesContentModel {
    public ArrayList<Match> matches;
}
