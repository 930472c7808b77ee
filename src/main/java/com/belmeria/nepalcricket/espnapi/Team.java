/*
 * Data holder for a team, shared by matches, innings, points tables and player pages.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * A team as the cricket data API names it.
 */
public class Team {
    public int id;
    public String name;
    public String abbreviation;
    public String slug;
    public Image image;
}
