/*
 * Holds name and longName strings and an int id, each with a getter; unset strings read as null.
 */
package com.belmeria.nepalcricket.espnapi;

public class Category {

    public int getId() {
        return id;
    }

    public String getLongName() {
        return longName;
    }

    public String getName() {
        return name;
    }

    public String longName;

    public String name;

    public int id;
}
