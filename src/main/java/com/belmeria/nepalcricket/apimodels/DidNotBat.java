/*
 * Holds a player id and a name, both strings, each returned unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class DidNotBat {
    public String player_id;
    public String name;

    public String getPlayer_id() {
        return player_id;
    }

    public String getName() {
        return name;
    }
}
