/*
 * Holds one bowler's figures for a match: innings totals (overs, balls, runs conceded, wickets,
 * maidens, dots, boundaries, economy), the current spell, career totals and several name forms,
 * plus a Player reference and videos. Fields are grouped by Java type under divider comments, with
 * a getter for every field after them, and nothing is computed or validated.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

public class Bowler {
    /*-------------------------------OBJECT-----------------------------*/
    public Player player;
    /*------------------------------------ARRAY-------------------------*/
    public ArrayList<Object> videos;
    /*---------------------------------------DECIMAL (Double in java)-------------------------*/
    public double overs;
    /**
     * economy is stored, not derived. With 24 balls and 30 conceded a caller would compute 30 /
     * (24 / 6.0) = 7.5, and nothing checks the stored figure against that.
     */
    public double economy;
    /**
     * The spell fields (spellOvers, spellBalls, spellRuns, spellWickets, spellMaidens) are kept
     * apart from the innings totals, and nothing here checks that a spell value stays within its
     * total.
     */
    public double spellOvers;
    public double careerAverage;
    /*----------------------------------------STRING------------------------------*/
    public String mobileName;
    public String indexName;
    public String slug;
    /*-----------------------------------------BOOLEAN----------------------------------*/
    public boolean rollOver;


    /*-----------------------------------INTEGER--------------------------------*/
    public int sixes;
    public int wickets;
    public int maidens;
    public int _uid;
    public int fours;
    public int currentType;
    /**
     * objectId and _uid are separate int fields, and nothing here links either one to player.
     */
    public int objectId;
    public int dots;
    public int id;
    public int careerWickets;
    /**
     * careerBBIWickets and careerBBIRuns are separate ints, so a display such as 4/21 must read
     * both.
     */
    public int careerBBIWickets;
    public int careerMatches;
    public int careerBBIRuns;
    public int balls;
    public int spellWickets;
    public int spellMaidens;
    public int spellRuns;
    public int conceded;
    public int spellBalls;

    /*-----------------------------------------STRING-----------------------------------*/
    public String longName;
    public String name;

    public Player getPlayer() {
        return player;
    }

    public ArrayList<Object> getVideos() {
        return videos;
    }

    /**
     * overs is a double while balls is a separate int, and nothing keeps the two in step, so use
     * one source when displaying or computing.
     */
    public double getOvers() {
        return overs;
    }

    public double getEconomy() {
        return economy;
    }

    public double getSpellOvers() {
        return spellOvers;
    }

    public double getCareerAverage() {
        return careerAverage;
    }

    public String getMobileName() {
        return mobileName;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * rollOver is a primitive flag, so it reads false when unassigned.
     */
    public boolean isRollOver() {
        return rollOver;
    }

    public int getSixes() {
        return sixes;
    }

    public int getWickets() {
        return wickets;
    }

    public int getMaidens() {
        return maidens;
    }

    public int get_uid() {
        return _uid;
    }

    public int getFours() {
        return fours;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getDots() {
        return dots;
    }

    public int getId() {
        return id;
    }

    public int getCareerWickets() {
        return careerWickets;
    }

    public int getCareerBBIWickets() {
        return careerBBIWickets;
    }

    public int getCareerMatches() {
        return careerMatches;
    }

    public int getCareerBBIRuns() {
        return careerBBIRuns;
    }

    public int getBalls() {
        return balls;
    }

    public int getSpellWickets() {
        return spellWickets;
    }

    public int getSpellMaidens() {
        return spellMaidens;
    }

    public int getSpellRuns() {
        return spellRuns;
    }

    public int getConceded() {
        return conceded;
    }

    public int getSpellBalls() {
        return spellBalls;
    }

    public String getLongName() {
        return longName;
    }

    public String getName() {
        return name;
    }
}
