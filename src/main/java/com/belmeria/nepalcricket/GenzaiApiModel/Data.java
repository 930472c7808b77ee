/*
 * Holds one series entry from a series response in public fields, which the getters return
 * unchanged; getVisibility uses a get prefix rather than is for its boolean.
 */
package com.belmeria.nepalcricket.GenzaiApiModel;

public class Data {
    public String date;
    public int id;
    public String statsId;
    public String tournament;
    public String tournamentId;
    public boolean visibility;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getStatsId() {
        return statsId;
    }

    public String getTournament() {
        return tournament;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public boolean getVisibility() {
        return visibility;
    }
}
