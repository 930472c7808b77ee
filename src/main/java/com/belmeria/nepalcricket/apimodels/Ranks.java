package com.belmeria.nepalcricket.apimodels;

import com.google.gson.annotations.SerializedName;

/**
 * Apart from allRounders, the fields map by their own names, so renaming any of them breaks that
 * mapping.
 */
public class Ranks {
    //The JSON key "all-rounders" is not a valid Java name, therefore it is mapped by annotation
    @SerializedName("all-rounders")
    public AllRounders allRounders;
    public Batsmen batsmen;
    public Bowlers bowlers;
    public Teams teams;

    public AllRounders getAllRounders() {
        return allRounders;
    }

    public Batsmen getBatsmen() {
        return batsmen;
    }

    public Bowlers getBowlers() {
        return bowlers;
    }

    public Teams getTeams() {
        return teams;
    }
}
