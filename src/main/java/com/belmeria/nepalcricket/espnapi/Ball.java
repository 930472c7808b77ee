/*
 * Records one delivery: its position (inning, over and ball numbers, plus unique and actual over
 * and ball counts), runs split into batsman runs and extras, the batting and bowling player ids,
 * boundary and wicket flags, and a timestamp string. Nothing is derived, and every getter returns
 * its public field unchanged.
 */
package com.belmeria.nepalcricket.espnapi;

public class Ball {


    public int getId() {
        return id;
    }

    public int get_uid() {
        return _uid;
    }

    public int getInningNumber() {
        return inningNumber;
    }

    public int getOverNumber() {
        return overNumber;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public double getOversUnique() {
        return oversUnique;
    }

    public double getOversActual() {
        return oversActual;
    }

    /**
     * ballsUnique and ballsActual are typed Object, so their runtime type depends on whatever
     * filled them. Check with instanceof before casting.
     */
    public Object getBallsUnique() {
        return ballsUnique;
    }

    public Object getBallsActual() {
        return ballsActual;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getTotalInningRuns() {
        return totalInningRuns;
    }

    public int getBatsmanRuns() {
        return batsmanRuns;
    }

    /**
     * dismissalType is also Object and is null until assigned, so test for null and check its
     * runtime type before casting.
     */
    public Object getDismissalType() {
        return dismissalType;
    }

    public int getNoballs() {
        return noballs;
    }

    public int getWides() {
        return wides;
    }

    public int getBatsmanPlayerId() {
        return batsmanPlayerId;
    }

    public int getBowlerPlayerId() {
        return bowlerPlayerId;
    }

    public int getByes() {
        return byes;
    }

    public boolean isFour() {
        return isFour;
    }

    public boolean isSix() {
        return isSix;
    }

    public boolean isWicket() {
        return isWicket;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public String getTimestamp() {
        return timestamp;
    }




    /**
     * timestamp is kept as raw text, so parse it before comparing or ordering deliveries by time.
     */
    public String timestamp;
    public Object dismissalType;


    public int ballNumber;
    public int inningNumber;
    public int overNumber;
    /**
     * Nothing here checks that totalRuns equals batsmanRuns plus wides, noballs, byes and legbyes;
     * each value is taken exactly as assigned.
     */
    public int totalRuns;
    public int totalInningRuns;
    public int batsmanRuns;
    public int bowlerPlayerId;
    public int noballs;
    public int wides;
    public int byes;
    public int batsmanPlayerId;
    public int id;
    public int _uid;
    public boolean isFour;
    public boolean isSix;
    public boolean isWicket;
    public int legbyes;
    public Object ballsUnique;
    public Object ballsActual;
    public double oversActual;
    public double oversUnique;

}
