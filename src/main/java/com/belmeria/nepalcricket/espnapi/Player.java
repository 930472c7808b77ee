/*
 * Data holder for a player, reused by innings lines, squads and the player page. Birth date comes
 * as a nested holder with separate year, month and date ints, and the batting and bowling styles
 * come as lists of text.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.List;

/**
 * A player as the cricket data API names it. objectId is the id the player pages are fetched by.
 */
public class Player {
    /*---------------------------------OBJECT--------------------------------------*/
    public Image image;
    public Country country;
    public DateOfBirth dateOfBirth;
    /*---------------------------------INTEGER---------------------------------------*/
    public int objectId;
    /*--------------------------------STRING------------------------------------------*/
    public String name;
    public String longName;
    public String fullName;
    public String playingRole;
    /*------------------------------------ARRAY---------------------------------------*/
    public List<String> longBattingStyles;
    public List<String> longBowlingStyles;

    /**
     * The date parts are separate ints, so any formatting is left to whoever reads them.
     */
    public static class DateOfBirth {
        public int year;
        public int month;
        public int date;
    }
}
