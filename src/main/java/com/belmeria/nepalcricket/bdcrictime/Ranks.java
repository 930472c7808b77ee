/*
 * Holds four ranking categories, each split by format through RBatsman.
 */
package com.belmeria.nepalcricket.bdcrictime;

import com.google.gson.annotations.SerializedName;

public class Ranks {
    public RBatsman batsmen,teams;
    /**
     * The JSON key contains a hyphen and cannot be a Java name, so Gson maps it to allRounders
     * through this annotation.
     */
    @SerializedName("all-rounders")
    public RBatsman allRounders;
    public RBatsman bowlers;

    public RBatsman getAllRounders() {
        return allRounders;
    }

    public RBatsman getBatsmen() {
        return batsmen;
    }

    public RBatsman getBowlers() {
        return bowlers;
    }

    public RBatsman getTeams() {
        return teams;
    }
}
