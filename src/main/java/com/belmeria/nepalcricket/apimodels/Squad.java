/*
 * Holds one player entry of a team's squad as six public String fields, each paired with a getter.
 * Nothing is computed or checked, so any field not assigned reads as null.
 */
package com.belmeria.nepalcricket.apimodels;

public class Squad {

    public String getName() {
        return name;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getPlaying11() {
        return playing11;
    }

    public String getRole() {
        return role;
    }

    public String getRole_str() {
        return role_str;
    }

    public String getSubstitute() {
        return substitute;
    }

    public String name;
    public String player_id;
    public String playing11;
    public String role;
    public String role_str;
    public String substitute;
}
