/*
 * Bundles three ranking lists of Odi, T20s and Test entries. Each list is a public field that
 * stays null until assigned, so check it before iterating.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class Teams {

    public ArrayList<Odi> getOdis() {
        return odis;
    }

    public ArrayList<T20s> getT20s() {
        return t20s;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }

    public ArrayList<Odi> odis;
    public ArrayList<T20s> t20s;
    public ArrayList<Test> tests;
}
