/*
 * Holds a squad member's name and photo URL, fixed by the constructor and read through the two
 * getters.
 */
package com.belmeria.nepalcricket.Model;

/**
 * One squad member of the database node Squad/<team>: name and photo URL.
 */
public class SquadModel {
    String playerName;
    String playerImg;

    public SquadModel(String playerName, String playerImg) {
        this.playerName = playerName;
        this.playerImg = playerImg;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerImg() {
        return playerImg;
    }
}
