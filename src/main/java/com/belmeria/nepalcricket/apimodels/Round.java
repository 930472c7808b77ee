/*
 * Holds one round of a competition, with plain getters. datestart and dateend are String, so
 * ordering rounds by date means parsing them. order and rid are ints that read 0 when absent.
 */
package com.belmeria.nepalcricket.apimodels;

public class Round {
    public String dateend;
    public String datestart;
    public String match_format;
    public String name;
    public int order;
    public int rid;
    public String type;

    public Round()
    {

    }

    public String getDateend() {
        return dateend;
    }

    public String getDatestart() {
        return datestart;
    }

    public String getMatch_format() {
        return match_format;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getRid() {
        return rid;
    }

    public String getType() {
        return type;
    }
}
