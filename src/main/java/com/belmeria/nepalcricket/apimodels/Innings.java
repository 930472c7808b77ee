/*
 * Holds one innings of a match as plain public fields, each read through a getter that returns the
 * stored value unchanged. The score payloads carry a list of these, and the live payload carries a
 * single one as its live innings. Nothing is computed or checked here, so a key absent from the
 * source leaves an int at 0 and a list or object at null.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Innings {
    public ArrayList<Batsman> batsmen;
    public int batting_team_id;
    public ArrayList<Bowler> bowlers;
    public ArrayList<DidNotBat> did_not_bat;
    public Equations equations;
    public ExtraRuns extra_runs;
    /**
     * Despite the singular name this is a list. Its getter returns this same list object, so
     * changes made through it show up in this innings.
     */
    public ArrayList<Fielder> fielder;
    public int fielding_team_id;
    public ArrayList<Fow> fows;
    public int iid;
    public String name;
    public int number;
    public int result;
    public String scores;
    public String scores_full;
    public String short_name;
    public int status;

    public Innings(){

    }

    public ArrayList<Batsman> getBatsmen() {
        return batsmen;
    }

    public int getBatting_team_id() {
        return batting_team_id;
    }

    public ArrayList<Bowler> getBowlers() {
        return bowlers;
    }

    public ArrayList<DidNotBat> getDid_not_bat() {
        return did_not_bat;
    }

    public Equations getEquations() {
        return equations;
    }

    public ExtraRuns getExtra_runs() {
        return extra_runs;
    }

    public ArrayList<Fielder> getFielder() {
        return fielder;
    }

    public int getFielding_team_id() {
        return fielding_team_id;
    }

    public ArrayList<Fow> getFows() {
        return fows;
    }

    public int getIid() {
        return iid;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getResult() {
        return result;
    }

    public String getScores() {
        return scores;
    }

    public String getScores_full() {
        return scores_full;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getStatus() {
        return status;
    }
}
