/*
 * Holds one row of a standings table, with every count and rate kept as a String and the team held
 * twice, as a Team object and as a teamId String.
 */
package com.belmeria.nepalcricket.apimodels;

public class StandingMain {

    public String getDraw() {
        return draw;
    }

    public String getLastfivematch() {
        return lastfivematch;
    }

    public String getLastfivematchresult() {
        return lastfivematchresult;
    }

    public String getLoss() {
        return loss;
    }

    /**
     * netrr is a String, so parse it before comparing or sorting rows, because string order is not
     * numeric order: "10" sorts before "9".
     */
    public String getNetrr() {
        return netrr;
    }

    public String getNr() {
        return nr;
    }

    public String getOveragainst() {
        return overagainst;
    }

    public String getOverfor() {
        return overfor;
    }

    public String getPlayed() {
        return played;
    }

    public String getPoints() {
        return points;
    }

    public String getQuality() {
        return quality;
    }

    public String getRunagainst() {
        return runagainst;
    }

    public String getRunfor() {
        return runfor;
    }

    public Team getTeam() {
        return team;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getWin() {
        return win;
    }

    /**
     * These fields are private and the class has no setters or constructor, so no shown code
     * writes them. Only reflective access can fill them, and until then every getter returns null.
     */
    private String draw;
    private String lastfivematch;
    private String lastfivematchresult;
    private String loss;
    private String netrr;
    private String nr;
    private String overagainst;
    private String overfor;
    private String played;
    private String points;
    private String quality;
    private String runagainst;
    private String runfor;
    /**
     * team and teamId are separate fields, and nothing here keeps them consistent.
     */
    private Team team;
    private String teamId;
    private String win;



}
