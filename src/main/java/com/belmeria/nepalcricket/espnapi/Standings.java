/*
 * Data holder listing a series' points tables, each a Group of team rows.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

/**
 * The points tables of a series, one group each.
 */
public class Standings {
    public ArrayList<Group> groups;
}
