/*
 * One row of a statistics list, joining a Player and a Team with batting and bowling figures.
 * Counts are ints, while average, strike rate, overs, economy and best figures are strings, so
 * those need parsing before any arithmetic.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class Stat {
    /**
     * These ints default to 0 when absent, so a missing value cannot be told apart from a real
     * zero.
     */
    public int matches,innings,runs,balls,highest,notout,run50,run100,run4,run6,catches,stumpings,wickets,maidens,wicket4i,wicket5i,wicket10m;
    /**
     * Bruns and Bwickets are strings, unlike the int runs and wickets. Under Gson's default
     * naming, their capitalized names must match the serialized keys exactly.
     */
    public String updated,average,strike,Bruns,Bwickets,overs,econ,bestmatch,bestinning;
    public Player player;
    public Team team;

    public String getAverage() {
        return average;
    }

    public int getBalls() {
        return balls;
    }

    public String getBestinning() {
        return bestinning;
    }

    public String getBestmatch() {
        return bestmatch;
    }

    public String getBruns() {
        return Bruns;
    }

    public String getBwickets() {
        return Bwickets;
    }

    public int getCatches() {
        return catches;
    }

    public String getEcon() {
        return econ;
    }

    public int getHighest() {
        return highest;
    }

    public int getInnings() {
        return innings;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getMatches() {
        return matches;
    }

    public int getNotout() {
        return notout;
    }

    public String getOvers() {
        return overs;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRun100() {
        return run100;
    }

    public int getRun4() {
        return run4;
    }

    public int getRun50() {
        return run50;
    }

    public int getRun6() {
        return run6;
    }

    public int getRuns() {
        return runs;
    }

    public String getStrike() {
        return strike;
    }

    public int getStumpings() {
        return stumpings;
    }

    public Team getTeam() {
        return team;
    }

    public String getUpdated() {
        return updated;
    }

    public int getWicket10m() {
        return wicket10m;
    }

    public int getWicket4i() {
        return wicket4i;
    }

    public int getWicket5i() {
        return wicket5i;
    }

    public int getWickets() {
        return wickets;
    }
}
