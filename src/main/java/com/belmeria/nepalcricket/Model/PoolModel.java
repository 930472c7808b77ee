/*
 * Holds one poll's question, its two answers, each answer's vote total and each answer's
 * percentage text. Everything is fixed by the constructor and only read through getters.
 */
package com.belmeria.nepalcricket.Model;

/**
 * The home poll: its question, the two answers, their totals and percentages.
 */
public class PoolModel {
    String poolTitle;
    String vote1;
    String vote2;
    int vote1Total;
    int vote2Total;
    /**
     * The percentage text is stored as given. Nothing here derives it from the totals, so whoever
     * builds the model must keep the two consistent.
     */
    String vote1percent;
    String vote2percent;

    public PoolModel(String poolTitle, String vote1, String vote2, int vote1Total, int vote2Total, String vote1percent, String vote2percent) {
        this.poolTitle = poolTitle;
        this.vote1 = vote1;
        this.vote2 = vote2;
        this.vote1Total = vote1Total;
        this.vote2Total = vote2Total;
        this.vote1percent = vote1percent;
        this.vote2percent = vote2percent;
    }

    public String getPoolTitle() {
        return poolTitle;
    }

    public String getVote1() {
        return vote1;
    }

    public String getVote2() {
        return vote2;
    }

    public int getVote1Total() {
        return vote1Total;
    }

    public int getVote2Total() {
        return vote2Total;
    }

    public String getVote1percent() {
        return vote1percent;
    }

    public String getVote2percent() {
        return vote2percent;
    }
}
