/*
 * Holds the extra-run counts noballs, wides, legbyes, byes and total as ints, and penalty as a
 * string. total is stored as given and is not summed here.
 */
package com.belmeria.nepalcricket.apimodels;

public class ExtraRuns {
    public int noballs, wides, legbyes, byes, total;
    public String penalty;

    public int getNoballs() {
        return noballs;
    }

    public int getWides() {
        return wides;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public int getByes() {
        return byes;
    }

    public int getTotal() {
        return total;
    }

    public String getPenalty() {
        return penalty;
    }
}
