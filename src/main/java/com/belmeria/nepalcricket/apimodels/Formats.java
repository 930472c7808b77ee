package com.belmeria.nepalcricket.apimodels;

/**
 * One string per format, using the same three names as the list fields in Batsmen and Bowlers.
 */
public class Formats {
    public String odis;
    public String tests;
    public String t20s;

    public String getOdis() {
        return odis;
    }

    public String getTests() {
        return tests;
    }

    public String getT20s() {
        return t20s;
    }
}
