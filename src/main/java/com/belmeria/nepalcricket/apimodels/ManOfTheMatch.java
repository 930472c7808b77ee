/*
 * Holds the player of the match as a name, an int pid and a thumb_url string, each exposed by a
 * getter.
 */
package com.belmeria.nepalcricket.apimodels;

public class ManOfTheMatch {
    public String name;
    public int pid;
    public String thumb_url;

    public ManOfTheMatch()
    {

    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getThumb_url() {
        return thumb_url;
    }
}
