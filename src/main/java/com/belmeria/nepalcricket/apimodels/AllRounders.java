/*
 * Holds three lists split by format, of Odi, T20s and Test entries, and each getter returns its
 * list as is.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class AllRounders {
    public ArrayList<Odi> odis;
    public ArrayList<T20s> t20s;
    public ArrayList<Test> tests;

    public ArrayList<Odi> getOdis() {
        return odis;
    }

    public ArrayList<T20s> getT20s() {
        return t20s;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }
}
