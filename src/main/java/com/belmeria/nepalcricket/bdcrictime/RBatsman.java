/*
 * Groups ranking rows by format into tests, odis and t20s lists, all typed as Odi. Ranks reuses
 * this class for batsmen, bowlers, all-rounders and teams.
 */
package com.belmeria.nepalcricket.bdcrictime;

import java.util.ArrayList;

import com.belmeria.nepalcricket.apimodels.Odi;

public class RBatsman {
   public ArrayList<Odi> tests,odis,t20s;

    public ArrayList<Odi> getOdis() {
        return odis;
    }

    public ArrayList<Odi> getT20s() {
        return t20s;
    }

    public ArrayList<Odi> getTests() {
        return tests;
    }
}
