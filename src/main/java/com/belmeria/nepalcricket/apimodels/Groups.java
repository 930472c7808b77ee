/*
 * Holds four group strings, each returned unchanged by its getter.
 */
package com.belmeria.nepalcricket.apimodels;

import com.google.gson.annotations.SerializedName;

public class Groups {
    public String batsmen;
    public String bowlers;
    /**
     * Gson reads the hyphenated key "all-rounders" into allRounders; without this annotation it
     * would look for "allRounders".
     */
    @SerializedName("all-rounders")
    public String allRounders;
    public String teams;

    public String getBatsmen() {
        return batsmen;
    }

    public String getBowlers() {
        return bowlers;
    }

    public String getAllRounders() {
        return allRounders;
    }

    public String getTeams() {
        return teams;
    }
}
