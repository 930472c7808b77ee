/*
 * Holds eight public boolean flags, each with an is-prefixed getter. Being primitives, unassigned
 * flags read as false, so an absent value cannot be told apart from an explicit false.
 */
package com.belmeria.nepalcricket.espnapi;

public class Available {
    public boolean isQuotient() {
        return quotient;
    }

    public boolean isTie() {
        return tie;
    }

    public boolean isDraw() {
        return draw;
    }

    public boolean isNrr() {
        return nrr;
    }

    public boolean isForAgainst() {
        return forAgainst;
    }

    public boolean isPct() {
        return pct;
    }

    public boolean isRpwr() {
        return rpwr;
    }

    public boolean isMultiSeries() {
        return multiSeries;
    }

    public boolean quotient;
    public boolean tie;
    public boolean draw;
    public boolean nrr;
    public boolean forAgainst;
    public boolean pct;
    public boolean rpwr;
    public boolean multiSeries;
}
