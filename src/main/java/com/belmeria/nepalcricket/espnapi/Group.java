/*
 * Data holder that pairs a group's name with its teams' points-table rows.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * One group of a points table.
 */
public class Group {
    public String name;
    public ArrayList<TeamStat> teamStats;
}
